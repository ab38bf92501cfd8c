/*
 * Error handler for a list load: whatever the throwable is, it only hides the view model's loading
 * indicator and leaves items and paging state as they were.
 */
package app.list.rx;

import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

public final class DismissLoadingConsumer<T> implements Consumer<Throwable> {
  public final ListWallpaperViewModel viewModel;

  public DismissLoadingConsumer(ListWallpaperViewModel listWallpaperViewModel) {
    this.viewModel = listWallpaperViewModel;
  }

  @Override
  public void accept(Throwable th) {
    this.viewModel.dismissLoading();
  }
}
