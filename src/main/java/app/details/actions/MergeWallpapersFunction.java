package app.details.actions;

import com.ixbevia.video.wallpapers.data.api.ResponseModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Returns the previous items (previous.g) followed by the new response data, in that order.
 */
public final class MergeWallpapersFunction<T, R> implements w.a.x.d {
  public final LoadMoreFunction owner;
  public final n.j previous;

  public MergeWallpapersFunction(LoadMoreFunction loadMoreFunction, n.j jVar) {
    this.owner = loadMoreFunction;
    this.previous = jVar;
  }

  @Override
  public Object a(Object o) {
    ResponseModel responseModel = (ResponseModel) o;
    n.y.c.j.e(responseModel, "it");
    ArrayList arrayList = new ArrayList();
    List result = arrayList;
    arrayList.addAll((Collection) this.previous.g);
    arrayList.addAll(n.u.g.I(responseModel.getData()));
    // When both are empty, the local video list replaces the result, but only while isReady is
    // still false. Otherwise the empty list is returned.
    if (!(!arrayList.isEmpty())) {
      DetailViewModel detailViewModel = this.owner.viewModel;
      if (!detailViewModel.isReady) {
        detailViewModel.isReady = true;
        result = DetailViewModel.loadVideoList(detailViewModel);
      }
    }
    return result;
  }
}
