/*
 * Runs when a subscription to the DOWNLOAD list starts and shows the view model's loading
 * indicator, but only while no load has finished yet.
 */
package app.list.rx;

import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;
import org.reactivestreams.Subscription;
import viewmodel.PremiumViewModel;

/** On subscribing to the DOWNLOAD list: the loader shows before the first completed load only. */
public final class DownloadLoadingConsumer<T> implements Consumer<Subscription> {
  public final ListWallpaperViewModel viewModel;

  public DownloadLoadingConsumer(ListWallpaperViewModel listWallpaperViewModel) {
    this.viewModel = listWallpaperViewModel;
  }

  @Override
  public void accept(Subscription subscription) {
    // loaded becomes true in DownloadPageLoadConsumer after a delivery, so later resubscriptions
    // skip the loader.
    if (!this.viewModel.loaded) {
      PremiumViewModel.showLoading$default(this.viewModel, false, true, 1, null);
    }
  }
}
