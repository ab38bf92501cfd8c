/*
 * RxJava Action that calls dismissLoading on the bound list view model when it runs, for use as
 * the completion callback of a load stream.
 */
package app.list.rx;

import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Action;

public final class ClearLoadingAction implements Action {
    public final ListWallpaperViewModel viewModel;

    public ClearLoadingAction(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        this.viewModel.dismissLoading();
    }
}
