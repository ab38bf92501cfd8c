package app.search;

import com.ixbevia.video.wallpapers.data.model.HashTags;
import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;

import n.y.c.k;
import n.y.b.p;
import n.r;

/**
 * Searches for the chosen tag and saves it to history. It then switches to the trending state and
 * hides the keyboard.
 */
public final class HashTagSearchHandler extends k implements
    p<Integer, HashTags, r> {
  public final SearchFragment fragment;

  @Override
  public Object g(Object o, Object o1) {
    ((Number) o).intValue();
    HashTags item = (HashTags) o1;
    n.y.c.j.e(item, "item");
    this.fragment.getDataBinding().searchView.setText(item.getName());
    this.fragment.getDataBinding().searchView.setCurrentHashTags(item.getHashTag());
    // Falls back to the tag's name when it has no hashtag. The field still receives getHashTag(),
    // which can be null.
    String query = item.getHashTag() != null ? item.getHashTag() : item.getName();
    SearchFragment.search$default(this.fragment, query, false, null, 4);
    ((SearchViewModel) this.fragment.getViewModel()).saveSearchHistory(query, item.getName());
    this.fragment.showTrendingState();
    this.fragment.getDataBinding().searchView.setShowKeyboard(false);
    return r.a;
  }

  public HashTagSearchHandler(SearchFragment searchFragment) {
    super(2);
    this.fragment = searchFragment;
  }
}
