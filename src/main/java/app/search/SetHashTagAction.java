/*
 * Fills the search box from a hashtag item, setting the name as its text and the hashtag as the
 * current tag. It does not start a search, save history or change view state.
 */
package app.search;

import com.ixbevia.video.wallpapers.data.model.HashTags;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SetHashTagAction extends Lambda<Unit> implements Function2<HashTags, Integer,
    Unit> {
  public final SearchFragment fragment;

  @Override
  public Unit invoke(HashTags item, Integer position) {
    position.intValue();
    Intrinsics.checkNotNullParameter(item, "item");
    this.fragment.getDataBinding().searchView.setText(item.getName());
    this.fragment.getDataBinding().searchView.setCurrentHashTags(item.getHashTag());
    return Unit.INSTANCE;
  }

  public SetHashTagAction(SearchFragment searchFragment) {
    super(2);
    this.fragment = searchFragment;
  }
}
