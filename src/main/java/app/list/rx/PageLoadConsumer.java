/*
 * Applies each favorites list in turn: it replaces all adapter items, updates the empty state from
 * the list, dismisses loading and marks the view model loaded.
 */
package app.list.rx;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class PageLoadConsumer<T> implements Consumer<List<? extends WallpaperModel>> {
  public final ListWallpaperViewModel viewModel;

  public PageLoadConsumer(ListWallpaperViewModel listWallpaperViewModel, boolean refresh) {
    this.viewModel = listWallpaperViewModel;
    this.refresh = refresh;
  }

  public final boolean refresh;

  @Override
  public void accept(List<? extends WallpaperModel> list) {
    viewModel.adapter.replaceItems(list);
    ListWallpaperViewModel.updateEmptyState(this.viewModel, list);
    // On refresh, a list of at least twice the span count minus one tells the adapter a full page
    // arrived; if getSpanCount returns 2, that needs 2*2-1 = 3 items.
    if (this.refresh && list.size() >= this.viewModel.adapter.getSpanCount() * 2 - 1) {
      this.viewModel.adapter.onFullPageLoaded();
    }
    viewModel.dismissLoading();
    // Set last, so the loading consumers skip the indicator on every later subscription.
    viewModel.loaded = true;
  }
}
