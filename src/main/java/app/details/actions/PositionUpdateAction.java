/*
 * Observers get a Pair of the action code and this wallpaper, the non-null counterpart of the Pair
 * with a null second value that PositionErrorConsumer publishes. setValue is the synchronous
 * LiveData call, so run must be called on the main thread.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

/**
 * On download success, publishes the action together with the wallpaper to downloadLiveData.
 */
public final class PositionUpdateAction implements io.reactivex.functions.Action {
    public final int action;
    public final WallpaperModel wallpaper;
    public final DetailViewModel viewModel;

    public PositionUpdateAction(DetailViewModel detailViewModel, int action, WallpaperModel wallpaperModel) {
        this.viewModel = detailViewModel;
        this.action = action;
        this.wallpaper = wallpaperModel;
    }

    @Override
    public final void run() {
        this.viewModel.getDownloadLiveData().setValue(new kotlin.Pair<>(Integer.valueOf(this.action), this.wallpaper));
    }
}
