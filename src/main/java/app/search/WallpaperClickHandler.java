/*
 * Opens the detail screen for a tapped search result. It maps the adapter position to a data
 * index, hides the keyboard, and pushes a DetailFragment built with the full result list, that
 * index and the tapped view.
 */
package app.search;

import android.view.View;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;

import app.details.actions.DetailFragment;
import app.list.rx.ScreenType;

import app.util.ViewUtils;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperClickHandler extends Lambda<Unit> implements
    Function3<View, Integer, WallpaperModel, Unit> {
  public final SearchFragment fragment;

  @Override
  public Unit invoke(View itemView, Integer adapterPosition, WallpaperModel data) {
    int position = adapterPosition.intValue();
    Intrinsics.checkNotNullParameter(itemView, "itemView");
    Intrinsics.checkNotNullParameter(data, "data");
    int dataIndex = fragment.getViewModel().adapter.toDataIndex(position);
    // toDataIndex gives a negative value for positions that map to no result. Such a tap returns
    // early, and the keyboard and screen stay unchanged.
    if (dataIndex < 0) return Unit.INSTANCE;
    fragment.setKeyboardVisible(false);
    DetailFragment fragment1 = DetailFragment.Companion.newInstance(
        this.fragment.getViewModel().invertResults ? ScreenType.COUPLE
            : ScreenType.SEARCH,
        this.fragment.getViewModel().adapter.items, dataIndex,
        itemView);
    // Pushed under the tag "DetailFragment_SEARCH"; the remaining flags and the 18 are passed as
    // they stand.
    ViewUtils.push(fragment, fragment1, null, "DetailFragment_SEARCH",
        false, 0, true, 18);
    return Unit.INSTANCE;
  }

  public WallpaperClickHandler(SearchFragment searchFragment) {
    super(3);
    this.fragment = searchFragment;
  }
}
