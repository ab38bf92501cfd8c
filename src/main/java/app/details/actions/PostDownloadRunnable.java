package app.details.actions;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

/**
 * Completion step for a download. It always disposes the view model's tasks, and logs the download
 * wait time only when shouldRefresh is false.
 */
public final class PostDownloadRunnable implements io.reactivex.functions.Action {
  public final DetailViewModel viewModel;
  public final boolean shouldRefresh;
  public final WallpaperModel wallpaper;

  public PostDownloadRunnable(DetailViewModel detailViewModel, boolean z, WallpaperModel wallpaperModel) {
    this.viewModel = detailViewModel;
    this.shouldRefresh = z;
    this.wallpaper = wallpaperModel;
  }

  @Override
  public final void run() {
    this.viewModel.disposeTasks();
    if (!this.shouldRefresh) {
      DetailViewModel.logDownloadWaitTime(this.viewModel, this.wallpaper);
    }
  }
}
