/*
 * Completion action that, when run, first hides the view model's loading indicator and then passes
 * the view model and the held wallpaper to DetailViewModel.logDownloadWaitTime.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

public final class ClearAndSyncAction implements io.reactivex.functions.Action {
    public final WallpaperModel wallpaper;
    public final DetailViewModel viewModel;

    public ClearAndSyncAction(DetailViewModel detailViewModel, WallpaperModel wallpaperModel) {
        this.viewModel = detailViewModel;
        this.wallpaper = wallpaperModel;
    }

    @Override
    public final void run() {
        this.viewModel.hideLoading();
        DetailViewModel.logDownloadWaitTime(this.viewModel, this.wallpaper);
    }
}
