/*
 * Replaces a failed wallpaper fetch in LoadMoreFunction with a response, so the stream goes on
 * instead of failing.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.data.api.ResponseModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

public final class FallbackResponseFunction<T, R> implements io.reactivex.functions.Function {
  public final LoadMoreFunction owner;

  public FallbackResponseFunction(LoadMoreFunction loadMoreFunction) {
    this.owner = loadMoreFunction;
  }

  @Override
  public Object apply(Object o) {
    return fallback(o);
  }

  public Object fallback(Object o) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable) o, "it");
    DetailViewModel detailViewModel = this.owner.viewModel;
    // isReady is shared with MergeWallpapersFunction: the first fallback to run sets it and serves
    // loadVideoList, and later failures get the other response built below.
    if (!detailViewModel.isReady) {
      detailViewModel.isReady = true;
      return new ResponseModel<>(DetailViewModel.loadVideoList(detailViewModel));
    }
    return new ResponseModel<>(null, 1, null);
  }
}
