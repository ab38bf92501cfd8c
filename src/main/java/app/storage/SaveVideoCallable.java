/*
 * Saves a video from sourcePath on whichever thread runs call, replacing the previously saved file
 * and recording the new path and sound setting in the view model's local storage. It returns the
 * saved File, or null when saving fails.
 */
package app.storage;

import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.ui.main.MainViewModel;

import app.dialog.SetSoundDialog;

import live.wallpaper.core.module.video.VideoSaver;

import androidx.work.WorkManager;

import java.io.File;
import java.util.concurrent.Callable;

public final class SaveVideoCallable<V> implements Callable {
    public final MainViewModel viewModel;
    public final String sourcePath;

    public SaveVideoCallable(MainViewModel viewModel, String sourcePath) {
        this.viewModel = viewModel;
        this.sourcePath = sourcePath;
    }

    @Override
    public Object call() {
        // The unique work is cancelled before the old file is removed.
        WorkManager.getInstance(App.getContext()).cancelUniqueWork("WallpaperChangerTask");
        // Remove the previously saved video before saving the new one.
        String previousPath = this.viewModel.localStorage.getDecryptedValue("key_save_video_path");
        if (previousPath != null) {
             File previousFile = new File(previousPath);

             try {
                 // A failed delete returns false and is not checked; the stored path is
                 // overwritten below either way.
                 previousFile.delete();
             } catch (Exception ignored) {
             }
        }

        File savedFile = VideoSaver.INSTANCE.save(this.sourcePath);
        // A failed save stores null as the path.
        this.viewModel.localStorage.putEncryptedValue("key_save_video_path", savedFile != null ? savedFile.getPath() : null);
        // The sound flag comes from a static field on SetSoundDialog, read at the moment of
        // saving.
        this.viewModel.localStorage.setSoundVideo(SetSoundDialog.soundEnabled);
        return savedFile;
    }
}
