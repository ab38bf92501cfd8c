/*
 * Subscribe hook for the FAVORITE load in loadData: it shows the loading indicator only before any
 * load has completed, so later reloads stay silent once loaded is true.
 */
package app.list.rx;

import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;
import org.reactivestreams.Subscription;
import viewmodel.PremiumViewModel;

public final class LoadingConsumer<T> implements Consumer<Subscription> {
  public final ListWallpaperViewModel viewModel;

  public LoadingConsumer(ListWallpaperViewModel listWallpaperViewModel) {
    this.viewModel = listWallpaperViewModel;
  }

  @Override
  public void accept(Subscription subscription) {
    if (!this.viewModel.loaded) {
      PremiumViewModel.showLoading$default(this.viewModel, false, true, 1, null);
    }
  }
}
