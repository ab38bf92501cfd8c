package app.list.rx;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Replaces the adapter items wholesale. This path neither updates the empty state nor sets loaded,
 * unlike PageLoadConsumer.
 */
public final class LoadSuccessConsumer<T> implements Consumer<List<? extends WallpaperModel>> {
  public final ListWallpaperViewModel viewModel;

  public LoadSuccessConsumer(ListWallpaperViewModel listWallpaperViewModel) {
    this.viewModel = listWallpaperViewModel;
  }

  @Override
  public void accept(List<? extends WallpaperModel> list) {
    List<? extends WallpaperModel> list2 = list;
    viewModel.adapter.replaceItems(list2);
    this.viewModel.dismissLoading();
  }
}
