/*
 * Handles a submitted query string. It saves the query to history with the search box's text as
 * its label, sets the no-results label flag from the adapter's current data count, and starts the
 * search.
 */
package app.search;

import android.widget.TextView;

import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;

import app.util.ViewUtils;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener extends Lambda<Unit> implements
    Function1<String, Unit> {
  public final SearchFragment fragment;

  @Override
  public Unit invoke(String query) {
    Intrinsics.checkNotNullParameter(query, "it");
    this.fragment.getViewModel().saveSearchHistory(query,
        this.fragment.getDataBinding().searchView.getText());
    TextView textView = this.fragment.getDataBinding().noResultTV;
    Intrinsics.checkNotNullExpressionValue(textView, "dataBinding.noResultTV");
    // The count is read before search$default runs, so it reflects the results already in the
    // adapter, not those of this query.
    ViewUtils.setGone(textView,
        this.fragment.getViewModel().adapter.getDataCount() != 0);
    // Same call shape as the hashtag handler: the default flag false, no model, and mask 4.
    SearchFragment.search$default(this.fragment, query, false, null, 4);
    return Unit.INSTANCE;
  }

  public SearchQueryListener(SearchFragment searchFragment) {
    super(1);
    this.fragment = searchFragment;
  }
}
