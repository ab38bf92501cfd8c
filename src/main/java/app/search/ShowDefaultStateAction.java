package app.search;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import t.z.t_2;

import n.y.c.k;
import n.y.b.a;
import n.r;

/**
 * Restores the default search layout. The cancel button and suggestion list get false; the
 * no-result label, suggestion label, filter tabs, wallpaper list and top trends list get true.
 */
public final class ShowDefaultStateAction extends k implements
    a<r> {
  public final SearchFragment fragment;

  @Override
  public Object b() {
    TextView textView = this.fragment.getDataBinding().cancelButton;
    n.y.c.j.d(textView, "dataBinding.cancelButton");
    t_2.k0(textView, false);
    RecyclerView recyclerView = this.fragment.getDataBinding().suggestRv;
    n.y.c.j.d(recyclerView, "dataBinding.suggestRv");
    // Lists and tabs go through n0 and text views through k0. Keep each view on the helper it
    // already uses.
    t_2.n0(recyclerView, false);
    TextView textView2 = this.fragment.getDataBinding().noResultTV;
    n.y.c.j.d(textView2, "dataBinding.noResultTV");
    t_2.k0(textView2, true);
    TextView textView3 = this.fragment.getDataBinding().suggestionTV;
    n.y.c.j.d(textView3, "dataBinding.suggestionTV");
    t_2.k0(textView3, true);
    TabLayout tabLayout =
        this.fragment.getDataBinding().filterTabs;
    n.y.c.j.d(tabLayout, "dataBinding.filterTabs");
    t_2.n0(tabLayout, true);
    RecyclerView recyclerView2 = this.fragment.getDataBinding().wallpapersRv;
    n.y.c.j.d(recyclerView2, "dataBinding.wallpapersRv");
    t_2.n0(recyclerView2, true);
    RecyclerView recyclerView3 = this.fragment.getDataBinding().topTrendsRv;
    n.y.c.j.d(recyclerView3, "dataBinding.topTrendsRv");
    t_2.n0(recyclerView3, true);
    return r.a;
  }

  public ShowDefaultStateAction(SearchFragment searchFragment) {
    super(0);
    this.fragment = searchFragment;
  }
}
