/*
 * Runs when the local storage scan is subscribed and shows the loading indicator only while loaded
 * is false. It matches LoadingConsumer but accepts a Disposable, which Single.doOnSubscribe
 * supplies.
 */
package app.list.rx;

import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import viewmodel.PremiumViewModel;

public final class ShowLoadingConsumer<T> implements Consumer<Disposable> {
  public final ListWallpaperViewModel viewModel;

  public ShowLoadingConsumer(ListWallpaperViewModel listWallpaperViewModel) {
    this.viewModel = listWallpaperViewModel;
  }

  @Override
  public void accept(Disposable disposable) {
    if (!this.viewModel.loaded) {
      PremiumViewModel.showLoading$default(this.viewModel, false, true, 1, null);
    }
  }
}
