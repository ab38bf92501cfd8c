/*
 * Handler that the fragment installs as the adapter's onWallpaperClick. On the DOWNLOAD screen it
 * opens a confirm dialog asking to delete the wallpaper; on any other screen it does nothing.
 */
package app.list.rx;

import app.dialog.ConfirmDialog;
import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WallpaperLongClickHandler extends Lambda<Unit> implements Function1<WallpaperModel, Unit> {
  public final ListWallpaperFragment fragment;

  public WallpaperLongClickHandler(ListWallpaperFragment listWallpaperFragment) {
    super(1);
    this.fragment = listWallpaperFragment;
  }

  @Override
  public Unit invoke(WallpaperModel wallpaperModel) {
    ListWallpaperFragment listWallpaperFragment = this.fragment;
    if (listWallpaperFragment.screenType == ScreenType.DOWNLOAD) {
      // The dialog lives in the child fragment manager. Its confirm action is a
      // DeleteConfirmAction holding this handler and the wallpaper, which reaches the view model
      // through the fragment.
      ConfirmDialog.Companion.show$default(ConfirmDialog.companion, listWallpaperFragment.getChildFragmentManager(), this.fragment.getString(R.string.confirm_delete_wall), null, false, null, null, false, null, new DeleteConfirmAction(this, wallpaperModel), 252);
    }
    return Unit.INSTANCE;
  }
}
