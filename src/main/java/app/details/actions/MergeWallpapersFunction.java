/*
 * Appends a fetched page of wallpapers to the ones already held in LoadMoreFunction's stream.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.data.api.ResponseModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Returns the previous items (previous.getSecond()) followed by the new response data, in that order.
 */
public final class MergeWallpapersFunction<T, R> implements io.reactivex.functions.Function {
  public final LoadMoreFunction owner;
  public final kotlin.Pair previous;

  public MergeWallpapersFunction(LoadMoreFunction loadMoreFunction, kotlin.Pair previous) {
    this.owner = loadMoreFunction;
    this.previous = previous;
  }

  @Override
  public Object apply(Object o) {
    return merge(o);
  }

  public Object merge(Object o) {
    ResponseModel responseModel = (ResponseModel) o;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(responseModel, "it");
    ArrayList arrayList = new ArrayList();
    List result = arrayList;
    // previous.getSecond() must be a Collection of the items held so far; its elements go into a
    // new list.
    arrayList.addAll((Collection) this.previous.getSecond());
    arrayList.addAll(kotlin.collections.CollectionsKt.toMutableList((Collection) responseModel.getData()));
    // Only when both lists are empty and isReady is still false is the result swapped for
    // loadVideoList; isReady is set first, so a later empty merge returns the empty list.
    if (arrayList.isEmpty()) {
      DetailViewModel detailViewModel = this.owner.viewModel;
      if (!detailViewModel.isReady) {
        detailViewModel.isReady = true;
        result = DetailViewModel.loadVideoList(detailViewModel);
      }
    }
    return result;
  }
}
