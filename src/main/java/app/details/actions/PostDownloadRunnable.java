package app.details.actions;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

/**
 * Completion step for a download. It always disposes the view model's tasks, and logs the download
 * wait time only when alreadyCached is false.
 */
public final class PostDownloadRunnable implements io.reactivex.functions.Action {
  public final DetailViewModel viewModel;
  public final boolean alreadyCached;
  public final WallpaperModel wallpaper;

  public PostDownloadRunnable(DetailViewModel detailViewModel, boolean alreadyCached, WallpaperModel wallpaperModel) {
    this.viewModel = detailViewModel;
    this.alreadyCached = alreadyCached;
    this.wallpaper = wallpaperModel;
  }

  @Override
  public final void run() {
    this.viewModel.disposeTasks();
    if (!this.alreadyCached) {
      DetailViewModel.logDownloadWaitTime(this.viewModel, this.wallpaper);
    }
  }
}
