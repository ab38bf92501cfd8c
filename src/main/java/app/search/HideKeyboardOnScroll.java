/*
 * Scroll callback for a RecyclerView that hides the search view's keyboard on every scroll event,
 * whatever the dx and dy values. The recycler view argument is only null-checked.
 */
package app.search;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class HideKeyboardOnScroll extends Lambda<Unit> implements
    Function3<RecyclerView, Integer, Integer, Unit> {
  public final SearchFragment fragment;

  @Override
  public Unit invoke(RecyclerView recyclerView, Integer dx, Integer dy) {
    dx.intValue();
    dy.intValue();
    Intrinsics.checkNotNullParameter(recyclerView, "<anonymous parameter 0>");
    this.fragment.getDataBinding().searchView.setShowKeyboard(false);
    return Unit.INSTANCE;
  }

  public HideKeyboardOnScroll(SearchFragment searchFragment) {
    super(3);
    this.fragment = searchFragment;
  }
}
