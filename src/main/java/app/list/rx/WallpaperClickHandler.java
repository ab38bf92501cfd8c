/*
 * Handles a tap on a grid cell by pushing a DetailFragment for the tapped wallpaper onto the
 * fragment's navigation.
 */
package app.list.rx;

import android.view.View;

import app.details.actions.DetailFragment;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class WallpaperClickHandler extends Lambda<Unit> implements Function3<View, Integer, WallpaperModel, Unit> {
  public final ListWallpaperFragment fragment;

  public WallpaperClickHandler(ListWallpaperFragment listWallpaperFragment) {
    super(3);
    this.fragment = listWallpaperFragment;
  }

  @Override
  public Unit invoke(View view, Integer num, WallpaperModel wallpaperModel) {
    int position = num.intValue();
    // The adapter position is converted to an index into its items; a negative result makes the
    // tap do nothing.
    int index = this.fragment.getViewModel().adapter.toDataIndex(position);
    if (index >= 0) {
      DetailFragment.Companion companion = DetailFragment.companion;
      ListWallpaperFragment listWallpaperFragment = this.fragment;
      // The detail screen receives the screen type, the adapter's full item list, the converted
      // index and the tapped view.
      DetailFragment detailFragment = companion.newInstance(listWallpaperFragment.screenType, listWallpaperFragment.getViewModel().adapter.items, index, view);
      // The tag joins both class names, giving
      // app.list.rx.ListWallpaperFragment_app.details.actions.DetailFragment.
      String tag = this.fragment.getClass().getName() + "_" + DetailFragment.class.getName();
      app.util.ViewUtils.push(this.fragment, detailFragment, null, tag, false, 0, true, 18);
    }
    return Unit.INSTANCE;
  }
}
