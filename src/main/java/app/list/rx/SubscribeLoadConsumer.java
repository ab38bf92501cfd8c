/*
 * RxJava consumer that calls loadWallpapers on the bound list view model each time it fires, until
 * the view model's dataLoaded flag becomes true.
 */
package app.list.rx;

import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import viewmodel.PremiumViewModel;

import io.reactivex.functions.Consumer;

public final class SubscribeLoadConsumer<T> implements Consumer {
    public final ListWallpaperViewModel viewModel;

    public SubscribeLoadConsumer(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        ListWallpaperViewModel listWallpaperViewModel = this.viewModel;
        // Guards against reloading once a result consumer has marked the view model as loaded.
        if (!listWallpaperViewModel.dataLoaded) {
            PremiumViewModel.loadWallpapers$default(listWallpaperViewModel, false, true, 1, null);
        }
    }
}
