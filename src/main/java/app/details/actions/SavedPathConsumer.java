/*
 * Receives the file written for a wallpaper's full video and reports the result for one action
 * code through the view model's localVideoLiveData.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import java.io.File;

/**
 * Puts the file path on the wallpaper and publishes (action, wallpaper) to localVideoLiveData. A
 * missing file publishes (action, null), so observers see no video for that action.
 */
public final class SavedPathConsumer implements io.reactivex.functions.Consumer<Object> {
  public final DetailViewModel viewModel;
  public final WallpaperModel wallpaper;
  public final int action;

  public SavedPathConsumer(DetailViewModel detailViewModel, WallpaperModel wallpaperModel, int action) {
    this.viewModel = detailViewModel;
    this.wallpaper = wallpaperModel;
    this.action = action;
  }

  @Override
  public void accept(Object o) {
    onSaved(o);
  }

  public void onSaved(Object o) {
    File file = (File) o;
    String path;
    androidx.lifecycle.MutableLiveData<kotlin.Pair<Integer, WallpaperModel>> liveData;
    kotlin.Pair<Integer, WallpaperModel> pair;
    // The path is written even when the file is null, which clears any earlier path on the
    // wallpaper.
    this.wallpaper.setPathCacheFullVideo(file != null ? file.getPath() : null);

    path = file != null ? file.getPath() : null;

    if (path == null) {
      liveData = this.viewModel.localVideoLiveData;
      pair = new kotlin.Pair<>(Integer.valueOf(this.action), null);
    } else {
      liveData = this.viewModel.localVideoLiveData;
      pair = new kotlin.Pair<>(Integer.valueOf(this.action), this.wallpaper);
    }
    // LiveData.setValue must run on the main thread, so this consumer has to be called there.
    liveData.setValue(pair);
  }
}
