/*
 * List-change callback that updates the no-results label after the wallpaper list changes. It acts
 * only while the results RecyclerView is not hidden, and it takes its flag from the adapter's data
 * count, not from the list it is given.
 */
package app.search;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.search.SearchViewModel;

import java.util.List;

import app.util.ViewUtils;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NoResultsOnListChange extends Lambda<Unit> implements
    Function1<List<? extends WallpaperModel>, Unit> {
  public final SearchFragment fragment;

  @Override
  public Unit invoke(List<? extends WallpaperModel> it) {
    Intrinsics.checkNotNullParameter(it, "it");
    RecyclerView recyclerView = this.fragment.getDataBinding().wallpapersRv;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "dataBinding.wallpapersRv");
    // While the results list is hidden, the label is left untouched, so whichever state hid the
    // list keeps control of the label.
    if (!ViewUtils.isHidden(recyclerView)) {
      TextView textView = this.fragment.getDataBinding().noResultTV;
      Intrinsics.checkNotNullExpressionValue(textView, "dataBinding.noResultTV");
      // setGone gets true whenever the adapter holds any data: 12 items give true and 0 give
      // false. The passed list is only null-checked.
      ViewUtils.setGone(textView,
          this.fragment.getViewModel().adapter.getDataCount() != 0);
    }

    return Unit.INSTANCE;
  }

  public NoResultsOnListChange(SearchFragment searchFragment) {
    super(1);
    this.fragment = searchFragment;
  }
}
