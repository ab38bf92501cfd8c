/*
 * Error consumer for DOWNLOAD requests.
 */
package app.list.rx;

import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

/** Error path for DOWNLOAD: it only dismisses loading. */
public final class DownloadErrorConsumer<T> implements Consumer<Throwable> {
  public final ListWallpaperViewModel viewModel;

  public DownloadErrorConsumer(ListWallpaperViewModel listWallpaperViewModel) {
    this.viewModel = listWallpaperViewModel;
  }

  @Override
  public void accept(Throwable th) {
    // The error itself is ignored, and only the loading state is dismissed.
    this.viewModel.dismissLoading();
  }
}
