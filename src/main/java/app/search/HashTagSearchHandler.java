/*
 * Runs a search when a hashtag item is chosen through a two-argument callback (position, item). It
 * then saves the query to history, switches the fragment to its trending state and hides the
 * keyboard.
 */
package app.search;

import com.ixbevia.video.wallpapers.data.model.HashTags;
import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class HashTagSearchHandler extends Lambda<Unit> implements
    Function2<Integer, HashTags, Unit> {
  public final SearchFragment fragment;

  @Override
  public Unit invoke(Integer position, HashTags item) {
    position.intValue();
    Intrinsics.checkNotNullParameter(item, "item");
    this.fragment.getDataBinding().searchView.setText(item.getName());
    this.fragment.getDataBinding().searchView.setCurrentHashTags(item.getHashTag());
    // Falls back to the name when the item has no hashtag: with hashtag null and name "cats", the
    // search is for "cats". The box's current hashtag was still set to null on the line above.
    String query = item.getHashTag() != null ? item.getHashTag() : item.getName();
    SearchFragment.search$default(this.fragment, query, false, null, 4);
    this.fragment.getViewModel().saveSearchHistory(query, item.getName());
    // Runs after the search call and the history save, so the trending-state change comes once the
    // search has been started.
    this.fragment.showTrendingState();
    this.fragment.getDataBinding().searchView.setShowKeyboard(false);
    return Unit.INSTANCE;
  }

  public HashTagSearchHandler(SearchFragment searchFragment) {
    super(2);
    this.fragment = searchFragment;
  }
}
