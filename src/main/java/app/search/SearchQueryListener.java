package app.search;

import android.widget.TextView;

import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;

import t.z.t_2;

import n.y.c.k;
import n.y.b.l;
import n.r;

/**
 * Handles a submitted query. It saves the query with the current field text, updates the no-result
 * label, then runs the search.
 */
public final class SearchQueryListener extends k implements
    l<String, r> {
  public final SearchFragment fragment;

  @Override
  public Object f(Object o) {
    String query = (String) o;
    n.y.c.j.e(query, "it");
    ((SearchViewModel) this.fragment.getViewModel()).saveSearchHistory(query,
        this.fragment.getDataBinding().searchView.getText());
    TextView textView = this.fragment.getDataBinding().noResultTV;
    n.y.c.j.d(textView, "dataBinding.noResultTV");
    // The flag is read before the new search starts, so it reflects the previous results: true
    // when the adapter already holds data.
    t_2.k0(textView,
        ((SearchViewModel) this.fragment.getViewModel()).adapter.getDataCount() != 0);
    SearchFragment.search$default(this.fragment, query, false, null, 4);
    return r.a;
  }

  public SearchQueryListener(SearchFragment searchFragment) {
    super(1);
    this.fragment = searchFragment;
  }
}
