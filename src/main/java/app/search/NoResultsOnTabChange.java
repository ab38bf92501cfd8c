package app.search;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import t.z.t_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Called with the selected tab position. Nothing happens when J returns true for the suggestion
 * list.
 */
public final class NoResultsOnTabChange extends Lambda<Unit> implements
    Function1<Integer, Unit> {
  public final SearchFragment fragment;

  @Override
  public Unit invoke(Integer itemCount) {
    int tabPosition = itemCount.intValue();
    RecyclerView recyclerView =
        this.fragment.getDataBinding().suggestRv;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "dataBinding.suggestRv");
    if (!t_2.J(recyclerView)) {
      TextView textView = this.fragment.getDataBinding().noResultTV;
      Intrinsics.checkNotNullExpressionValue(textView, "dataBinding.noResultTV");
      // True on any tab other than 0. On tab 0 it is true only when the search text is null or
      // empty; tab 0 with "cat" gives false.
      boolean isVisible = false;
      if (tabPosition == 0) {
        String query = this.fragment.getDataBinding().searchView.getText();
        if (query == null || query.length() == 0) {
          isVisible = true;
        }
      } else {
        isVisible = true;
      }
      t_2.k0(textView, isVisible);
    }

    return Unit.INSTANCE;
  }

  public NoResultsOnTabChange(SearchFragment searchFragment) {
    super(1);
    this.fragment = searchFragment;
  }
}
