package app.search;

import androidx.recyclerview.widget.RecyclerView;

import n.y.c.k;
import n.y.b.q_2;
import n.r;

/**
 * Any scroll of the list turns the search view keyboard off. The two integer arguments are unboxed
 * but never used.
 */
public final class HideKeyboardOnScroll extends k implements
    q_2<RecyclerView, Integer, Integer, r> {
  public final SearchFragment fragment;

  @Override
  public Object d(Object o, Object o1, Object o2) {
    RecyclerView recyclerView = (RecyclerView) o;
    ((Number) o1).intValue();
    ((Number) o2).intValue();
    n.y.c.j.e(recyclerView, "<anonymous parameter 0>");
    this.fragment.getDataBinding().searchView.setShowKeyboard(false);
    return r.a;
  }

  public HideKeyboardOnScroll(SearchFragment searchFragment) {
    super(3);
    this.fragment = searchFragment;
  }
}
