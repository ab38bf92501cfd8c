package app.list.rx;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Replaces the adapter items wholesale and updates the empty state. Unlike PageLoadConsumer, this
 * path does not set loaded.
 */
public final class LoadSuccessConsumer<T> implements Consumer<List<? extends WallpaperModel>> {
  public final ListWallpaperViewModel viewModel;

  public LoadSuccessConsumer(ListWallpaperViewModel listWallpaperViewModel) {
    this.viewModel = listWallpaperViewModel;
  }

  @Override
  public void accept(List<? extends WallpaperModel> list) {
    viewModel.adapter.replaceItems(list);
    ListWallpaperViewModel.updateEmptyState(this.viewModel, viewModel.adapter.items);
    this.viewModel.dismissLoading();
  }
}
