package app.list.rx;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after the delete dialog is confirmed. The field named fragment holds the long-click
 * handler, and the fragment is reached through it.
 */
public final class DeleteConfirmAction extends Lambda implements Function0<Unit> {
  public final WallpaperLongClickHandler fragment;
  public final WallpaperModel model;

  public DeleteConfirmAction(WallpaperLongClickHandler wallpaperLongClickHandler, WallpaperModel wallpaperModel) {
    super(0);
    this.fragment = wallpaperLongClickHandler;
    this.model = wallpaperModel;
  }

  @Override
  public Unit invoke() {
    ListWallpaperViewModel listWallpaperViewModel = (ListWallpaperViewModel) this.fragment.fragment.getViewModel();
    WallpaperModel wallpaperModel = this.model;
    // UpdateWallpaperAction is given the view model and the wallpaper chosen at long-click time.
    n.a.a.a.v0.m.o1.c.M(s.a.b.a.a.N(listWallpaperViewModel), null, null, new UpdateWallpaperAction(listWallpaperViewModel, wallpaperModel, null), 3, null);
    return Unit.INSTANCE;
  }
}
