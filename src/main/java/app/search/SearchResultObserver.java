package app.search;

import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;

import java.util.List;

/**
 * Replaces the suggestion adapter's data with each emitted value, which must be a List.
 */
public final class SearchResultObserver<T> implements w.a.x.c {
  public final SearchViewModel viewModel;

  @Override
  public void f(Object t1) {
    List res = (List) t1;
    HashTagAdapter adapter = viewModel.suggestionAdapter;
    n.y.c.j.d(res, "res");
    adapter.setData(res);
  }

  public SearchResultObserver(SearchViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
