/*
 * Handles a tap on a hashtag entry in the search screen. It puts the tag's name in the search box,
 * picks the search key, runs the search through the fragment, saves the query to history and logs
 * an analytics event. It is a Kotlin Lambda of arity three that holds the SearchFragment it acts
 * on.
 */
package app.search;

import android.view.View;

import com.ixbevia.video.wallpapers.data.model.HashTags;
import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;

import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class HashTagClickHandler extends Lambda<Unit> implements
        Function3<View, Integer, HashTags, Unit> {
  public final SearchFragment fragment;

  @Override
  public Unit invoke(View view, Integer position, HashTags data) {
    position.intValue();
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(data, "data");
    this.fragment.getDataBinding().searchView.setText(data.getName());
    // Top-download entries search by name and all others by hashtag. The same key goes to the
    // search box, the search call and the history, so the three always agree.
    String currentHashTag = data.isTopDown() ? data.getName() : data.getHashtag();
    this.fragment.getDataBinding().searchView.setCurrentHashTags(currentHashTag);
    SearchFragment.searchFromFragment(this.fragment, currentHashTag, data.isTopDown(),
            data.toWallpaperModel());
    this.fragment.getViewModel().saveSearchHistory(currentHashTag,
            data.getName());
    // The event type is TopDownload first, then CoupleWallpapers, else TopTrendSearch, so a tag
    // that is both top-download and couple logs as TopDownload. The trailing 0L and 8 are passed
    // as they stand.
    AnalyticsTracker.Companion.logEvent$default(AnalyticsTracker.Companion,
            data.isTopDown() ? AnalyticsTracker.EventType.TopDownload
                    : (data.isCouple() ? AnalyticsTracker.EventType.CoupleWallpapers
                            : AnalyticsTracker.EventType.TopTrendSearch),
            String.valueOf(data.getId()), data.toString(), 0L, 8);
    return Unit.INSTANCE;
  }

  public HashTagClickHandler(SearchFragment searchFragment) {
    super(3);
    this.fragment = searchFragment;
  }
}
