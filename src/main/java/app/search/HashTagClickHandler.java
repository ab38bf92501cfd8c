package app.search;

import android.view.View;

import com.ixbevia.video.wallpapers.data.model.HashTags;
import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;

import analytics.AnalyticsTracker;

import n.y.c.k;
import n.y.b.q_2;
import n.r;

public final class HashTagClickHandler extends k implements
        q_2<View, Integer, HashTags, r> {
  public final SearchFragment fragment;

  @Override
  public Object d(Object o, Object o1, Object o2) {
    View view = (View) o;
    ((Number) o1).intValue();
    HashTags data = (HashTags) o2;
    n.y.c.j.e(view, "view");
    n.y.c.j.e(data, "data");
    this.fragment.getDataBinding().searchView.setText(data.getName());
    // Top-download tags use their name and other tags use their hashtag. The same value goes into
    // the field, the search and the history.
    String currentHashTag = data.isTopDown() ? data.getName() : data.getHashtag();
    this.fragment.getDataBinding().searchView.setCurrentHashTags(currentHashTag);
    SearchFragment.searchFromFragment(this.fragment, currentHashTag, data.isTopDown(),
            data.toWallpaperModel());
    ((SearchViewModel) this.fragment.getViewModel()).saveSearchHistory(currentHashTag,
            data.getName());
    // TopDownload takes priority over CoupleWallpapers, which takes priority over TopTrendSearch.
    // A tag that is both top-down and couple is logged as TopDownload.
    AnalyticsTracker.Companion.logEvent$default(AnalyticsTracker.Companion,
            data.isTopDown() ? AnalyticsTracker.EventType.TopDownload
                    : (data.isCouple() ? AnalyticsTracker.EventType.CoupleWallpapers
                            : AnalyticsTracker.EventType.TopTrendSearch),
            String.valueOf(data.getId()), data.toString(), 0L, 8);
    return r.a;
  }

  public HashTagClickHandler(SearchFragment searchFragment) {
    super(3);
    this.fragment = searchFragment;
  }
}
