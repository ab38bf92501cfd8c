/*
 * Coroutine body that, once launched, calls updateWallpaper for the stored view model and
 * wallpaper, and completes when that call does.
 */
package app.list.rx;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine that un-marks a wallpaper (UpdateWallpaperActionKt.updateWallpaper), launched after the delete is confirmed. */
public final class UpdateWallpaperAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public final ListWallpaperViewModel viewModel;
  public final WallpaperModel model;

  public UpdateWallpaperAction(ListWallpaperViewModel viewModel, WallpaperModel model, Continuation<? super Unit> completion) {
    this.viewModel = viewModel;
    this.model = model;
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
    // The continuation passes straight through, so updateWallpaper's return value, its result or a
    // suspension, goes back to the coroutine runtime unchanged.
    return UpdateWallpaperActionKt.updateWallpaper(viewModel, model, continuation);
  }
}
