/*
 * RxJava consumer that pushes each emitted suggestion list into the view model's suggestion
 * adapter.
 */
package app.search;

import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchResultObserver implements Consumer<Object> {
  public final SearchViewModel viewModel;

  @Override
  public void accept(Object result) {
    // Every emission must be a List; any other type throws ClassCastException here.
    List res = (List) result;
    HashTagAdapter adapter = viewModel.suggestionAdapter;
    Intrinsics.checkNotNullExpressionValue(res, "res");
    adapter.setData(res);
  }

  public SearchResultObserver(SearchViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
