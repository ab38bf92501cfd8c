/*
 * Kotlin lambda object that receives the suggestion count. It updates the no-results text view
 * from that count and the search text, but only while the suggestion list is showing.
 */
package app.search;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Called with the suggestion count. Nothing happens when J returns true for the suggestion
 * list.
 */
public final class NoResultsOnCountChange extends Lambda<Unit> implements
    Function1<Integer, Unit> {
  public final SearchFragment fragment;

  @Override
  public Unit invoke(Integer itemCount) {
    int count = itemCount.intValue();
    RecyclerView recyclerView =
        this.fragment.getDataBinding().suggestRv;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "dataBinding.suggestRv");
    // With the suggestion list hidden, the text view is left exactly as it was.
    if (!ViewUtils.isHidden(recyclerView)) {
      TextView textView = this.fragment.getDataBinding().noResultTV;
      Intrinsics.checkNotNullExpressionValue(textView, "dataBinding.noResultTV");
      // True for any count other than 0. With no suggestions it is true only when the search text
      // is null or empty; no suggestions with "cat" gives false.
      boolean isVisible = false;
      if (count == 0) {
        String query = this.fragment.getDataBinding().searchView.getText();
        if (query == null || query.length() == 0) {
          isVisible = true;
        }
      } else {
        isVisible = true;
      }
      // isVisible is passed as setGone's flag, so a count of 5 passes true, and "cat" with no
      // suggestions passes false.
      ViewUtils.setGone(textView, isVisible);
    }

    return Unit.INSTANCE;
  }

  public NoResultsOnCountChange(SearchFragment searchFragment) {
    // Arity 1 matches invoke's single count argument.
    super(1);
    this.fragment = searchFragment;
  }
}
