/*
 * Puts the search screen into its starting layout in one step. The cancel button and suggestion
 * list get false flags, while the no-results label, suggestion label, filter tabs, results list
 * and top-trends list get true. Every view comes from the fragment's data binding, which must
 * already be set when this runs.
 */
package app.search;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.util.ViewUtils;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShowDefaultStateAction extends Lambda<Unit> implements
    Function0<Unit> {
  public final SearchFragment fragment;

  @Override
  public Unit invoke() {
    TextView textView = this.fragment.getDataBinding().cancelButton;
    Intrinsics.checkNotNullExpressionValue(textView, "dataBinding.cancelButton");
    // The cancel button is the only text view here that gets false; the two other text views get
    // true.
    ViewUtils.setGone(textView, false);
    RecyclerView recyclerView = this.fragment.getDataBinding().suggestRv;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "dataBinding.suggestRv");
    // Lists and tabs go through setInvisible and text views through setGone. Keep each view on the helper it
    // already uses.
    ViewUtils.setInvisible(recyclerView, false);
    TextView textView2 = this.fragment.getDataBinding().noResultTV;
    Intrinsics.checkNotNullExpressionValue(textView2, "dataBinding.noResultTV");
    ViewUtils.setGone(textView2, true);
    TextView textView3 = this.fragment.getDataBinding().suggestionTV;
    Intrinsics.checkNotNullExpressionValue(textView3, "dataBinding.suggestionTV");
    ViewUtils.setGone(textView3, true);
    TabLayout tabLayout =
        this.fragment.getDataBinding().filterTabs;
    Intrinsics.checkNotNullExpressionValue(tabLayout, "dataBinding.filterTabs");
    // The tabs, the results list and the top-trends list all take the same true flag, unlike the
    // suggestion list above, which takes false.
    ViewUtils.setInvisible(tabLayout, true);
    RecyclerView recyclerView2 = this.fragment.getDataBinding().wallpapersRv;
    Intrinsics.checkNotNullExpressionValue(recyclerView2, "dataBinding.wallpapersRv");
    ViewUtils.setInvisible(recyclerView2, true);
    RecyclerView recyclerView3 = this.fragment.getDataBinding().topTrendsRv;
    Intrinsics.checkNotNullExpressionValue(recyclerView3, "dataBinding.topTrendsRv");
    ViewUtils.setInvisible(recyclerView3, true);
    return Unit.INSTANCE;
  }

  public ShowDefaultStateAction(SearchFragment searchFragment) {
    super(0);
    this.fragment = searchFragment;
  }
}
