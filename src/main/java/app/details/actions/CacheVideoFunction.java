package app.details.actions;

import app.dialog.SetSoundDialog;
import app.video.VideoStore;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import java.io.File;

/**
 * Copies the chosen video into the video cache and stores its path under "key_save_video_path",
 * replacing the path stored before.
 */
public final class CacheVideoFunction implements io.reactivex.functions.Function<WallpaperModel, kotlin.Unit> {
  public final DetailViewModel viewModel;
  public final WallpaperModel wallpaper;

  public CacheVideoFunction(DetailViewModel detailViewModel, WallpaperModel wallpaperModel) {
    this.viewModel = detailViewModel;
    this.wallpaper = wallpaperModel;
  }

  @Override
  public kotlin.Unit apply(WallpaperModel o) {
    return (kotlin.Unit) cacheVideo(o);
  }

  public Object cacheVideo(Object o) {
    WallpaperModel wallpaperModel = (WallpaperModel) o;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wallpaperModel, "it");
    VideoStore videoStore = VideoStore.INSTANCE;
    String savedPath = this.viewModel.storage.getString("key_save_video_path");
    File file = null;

    // Local items are not copied. The store file for their URL is recorded instead.
    if (wallpaperModel.isFromLocalStorage()) {
        String url = wallpaperModel.getUrl();
        file = videoStore.fileForUrl(url == null ? "" : url);
    } else {
        String pathCacheFullVideo = this.wallpaper.getPathCacheFullVideo();
        if (pathCacheFullVideo != null) {
            File source = new File(pathCacheFullVideo);
            // The millisecond prefix gives each copy a new name, e.g. "12345_" followed by the
            // app.util.ViewUtils.fileName value of the source file.
            file = new File(VideoStore.cacheDir.getValue(), String.valueOf(System.currentTimeMillis()) + "_" + app.util.ViewUtils.fileName(source));
            // A failed copy fails the set; the saved copy and its path stay.
            if (file.exists()) {
                file.delete();
            }
            kotlin.io.FilesKt.copyTo(source, file, true, VideoStore.BUFFER_SIZE);
        }
    }
    // Remove the previously saved copy once the new one is made. A device video was recorded in
    // place, not copied, and stays.
    if (savedPath != null && savedPath.startsWith(VideoStore.cacheDir.getValue().getPath())) {
        // A failed delete is ignored, so the new copy is still recorded.
        try {
            new File(savedPath).delete();
        } catch (Exception ignored) {

        }
    }
    // When the remote item has no cached source path, null is stored and the saved path is
    // cleared.
    this.viewModel.storage.putString("key_save_video_path", file != null ? file.getPath() : null);
    this.viewModel.storage.setSoundEnabled(SetSoundDialog.soundEnabled);
    return kotlin.Unit.INSTANCE;
  }
}
