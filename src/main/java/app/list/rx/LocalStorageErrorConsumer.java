/*
 * Error handler for the local storage scan in loadData: it hides the loading indicator and nothing
 * else, so the adapter keeps its items.
 */
package app.list.rx;

import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

public final class LocalStorageErrorConsumer<T> implements Consumer<Throwable> {
  public final ListWallpaperViewModel viewModel;

  public LocalStorageErrorConsumer(ListWallpaperViewModel listWallpaperViewModel) {
    this.viewModel = listWallpaperViewModel;
  }

  @Override
  public void accept(Throwable th) {
    this.viewModel.dismissLoading();
  }
}
