package app.search;

import android.view.View;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;

import app.details.actions.DetailFragment;
import app.list.rx.ScreenType;

import t.z.t_2;

import n.y.c.k;
import n.y.b.q_2;
import n.r;

public final class WallpaperClickHandler extends k implements
    q_2<View, Integer, WallpaperModel, r> {
  public final SearchFragment fragment;

  @Override
  public Object d(Object o, Object o1, Object o2) {
    View itemView = (View) o;
    int position = ((Number) o1).intValue();
    WallpaperModel data = (WallpaperModel) o2;
    n.y.c.j.e(itemView, "itemView");
    n.y.c.j.e(data, "data");
    // The adapter position is mapped to a data index. A negative index means no data item, and the
    // click is ignored.
    int dataIndex = ((SearchViewModel) fragment.getViewModel()).adapter.toDataIndex(position);
    if (dataIndex < 0) return r.a;
    fragment.setKeyboardVisible(false);
    // Opens the couple screen when invertResults is set, otherwise the search screen. It receives
    // the full item list and the mapped index, not the raw position.
    DetailFragment fragment1 = DetailFragment.Companion.newInstance(
        ((SearchViewModel) this.fragment.getViewModel()).invertResults ? ScreenType.COUPLE
            : ScreenType.SEARCH,
        ((SearchViewModel) this.fragment.getViewModel()).adapter.items, dataIndex,
        itemView);
    // The tag "DetailFragment_SEARCH" is used for the couple screen as well.
    t_2.b0(fragment, fragment1, null, "DetailFragment_SEARCH",
        false, 0, true, 18);
    return r.a;
  }

  public WallpaperClickHandler(SearchFragment searchFragment) {
    super(3);
    this.fragment = searchFragment;
  }
}
