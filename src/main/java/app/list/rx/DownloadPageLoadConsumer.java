/*
 * Delivers a downloaded-wallpaper list into the view model: the adapter's items are replaced, the
 * empty state is updated, the loader is dismissed and the loaded flag is set.
 */
package app.list.rx;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

/** The downloaded wallpapers: they replace the list, and the empty state follows them. */
public final class DownloadPageLoadConsumer<T> implements Consumer<List<? extends WallpaperModel>> {
  public final ListWallpaperViewModel viewModel;
  public final boolean refresh;

  public DownloadPageLoadConsumer(ListWallpaperViewModel listWallpaperViewModel, boolean refresh) {
    this.viewModel = listWallpaperViewModel;
    this.refresh = refresh;
  }

  @Override
  public void accept(List<? extends WallpaperModel> list) {
    viewModel.adapter.replaceItems(list);
    ListWallpaperViewModel.updateEmptyState(this.viewModel, list);
    // A refresh of at least two rows less one counts as a full page.
    if (this.refresh && list.size() >= this.viewModel.adapter.getSpanCount() * 2 - 1) {
      // With a span count of 3 the threshold is 3*2-1 = 5, so a refresh returning 5 items or more
      // is reported.
      this.viewModel.adapter.onFullPageLoaded();
    }
    // Only reached after the steps above; if one throws, the loader stays and loaded stays false.
    viewModel.dismissLoading();
    viewModel.loaded = true;
  }
}
