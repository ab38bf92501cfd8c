/*
 * Handles a failed page load: the adapter is told, loaded is set so that loading consumers skip
 * the indicator, and page returns to lastSuccessfulPage. For example, page 4 failing after page 3
 * succeeded sets page back to 3.
 */
package app.list.rx;

import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

public final class LoadFailedConsumer<T> implements Consumer<Throwable> {
  public final ListWallpaperViewModel viewModel;

  @Override
  public void accept(Throwable th) {
    this.viewModel.adapter.onLoadFailed();
    this.viewModel.loaded = true;
    this.viewModel.page = this.viewModel.lastSuccessfulPage;
  }

  public LoadFailedConsumer(ListWallpaperViewModel listWallpaperViewModel) {
    this.viewModel = listWallpaperViewModel;
  }
}
