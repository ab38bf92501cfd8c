/*
 * Loads the next page of wallpapers for a pair of a request key and the items already held,
 * replacing fetch errors through FallbackResponseFunction and appending new items through
 * MergeWallpapersFunction.
 */
package app.details.actions;

import app.model.ApiConstants;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

public final class LoadMoreFunction<T, R> implements io.reactivex.functions.Function {
  public final DetailViewModel viewModel;

  public LoadMoreFunction(DetailViewModel detailViewModel) {
    this.viewModel = detailViewModel;
  }

  @Override
  public Object apply(Object o) {
    return loadMore(o);
  }

  public Object loadMore(Object o) {
    kotlin.Pair request = (kotlin.Pair) o;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "res");
    int page = this.viewModel.storage.getPage();
    // The stored page moves on before the fetch, so a stored 2 requests page 2 and leaves 3, even
    // if that fetch fails.
    this.viewModel.storage.setPage(page + 1);
    return this.viewModel.apiClient.fetchWallpapers(ApiConstants.WallpaperRequests.listUrl((String) request.getFirst(), this.viewModel.storage.getGender(), page, false, true)).onErrorReturn(new FallbackResponseFunction(this)).map(new MergeWallpapersFunction(this, request));
  }
}
