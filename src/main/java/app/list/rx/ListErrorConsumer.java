/*
 * Error consumer that only calls dismissLoading. It leaves the adapter, page counters and
 * dataLoaded unchanged, so the load-if-idle consumers can still start another load.
 */
package app.list.rx;

import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

public final class ListErrorConsumer<T> implements Consumer {
    public final ListWallpaperViewModel viewModel;

    public ListErrorConsumer(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        this.viewModel.dismissLoading();
    }
}
