/*
 * Runs once a delete is confirmed. invoke reads the list view model from the fragment held by the
 * long-click handler. It then launches an UpdateWallpaperAction for the stored wallpaper in that
 * view model's viewModelScope, so the work belongs to the view model rather than to the dialog.
 */
package app.list.rx;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Runs after the delete dialog is confirmed. The fragment is reached through the long-click
 * handler.
 */
public final class DeleteConfirmAction extends Lambda<Unit> implements Function0<Unit> {
  public final WallpaperLongClickHandler longClickHandler;
  public final WallpaperModel model;

  public DeleteConfirmAction(WallpaperLongClickHandler wallpaperLongClickHandler, WallpaperModel wallpaperModel) {
    // Arity 0 matches Function0, since invoke takes no arguments.
    super(0);
    this.longClickHandler = wallpaperLongClickHandler;
    this.model = wallpaperModel;
  }

  @Override
  public Unit invoke() {
    ListWallpaperViewModel listWallpaperViewModel = this.longClickHandler.fragment.getViewModel();
    // Uses an empty context and default start, so the coroutine is scheduled at once on the
    // scope's own dispatcher; the wallpaper captured at construction is the one passed on.
    BuildersKt.launch(ViewModelKt.getViewModelScope(listWallpaperViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateWallpaperAction(listWallpaperViewModel, this.model, null));
    return Unit.INSTANCE;
  }
}
