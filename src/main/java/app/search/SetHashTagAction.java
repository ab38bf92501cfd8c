package app.search;

import com.ixbevia.video.wallpapers.data.model.HashTags;

import n.y.c.k;
import n.y.b.p;
import n.r;

/**
 * Fills the search field with the tag's name and sets its hashtag without starting a search. The
 * integer argument is unused.
 */
public final class SetHashTagAction extends k implements p<HashTags, Integer,
    r> {
  public final SearchFragment fragment;

  @Override
  public Object g(Object o, Object o1) {
    HashTags item = (HashTags) o;
    ((Number) o1).intValue();
    n.y.c.j.e(item, "item");
    this.fragment.getDataBinding().searchView.setText(item.getName());
    this.fragment.getDataBinding().searchView.setCurrentHashTags(item.getHashTag());
    return r.a;
  }

  public SetHashTagAction(SearchFragment searchFragment) {
    super(2);
    this.fragment = searchFragment;
  }
}
