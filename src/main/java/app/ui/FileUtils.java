/*
 * Static helpers that share a wallpaper file through the app's FileProvider, delete files and open
 * URLs in other apps, each reporting failure as false.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import java.io.File;

/** The wallpapers' files, handed to other apps. */
public final class FileUtils {
    /** The app's FileProvider (AndroidManifest.xml, res/xml/file_paths.xml). */
    public static final String AUTHORITY = "com.ixbevia.video.wallpapers.fileprovider";

    /**
     * Offers the wallpaper's file (the device's own file, else its download) to the apps that
     * take it; false where there is no file or no app.
     */
    public static boolean shareWallpaper(Activity activity, WallpaperModel model) {
        // Local wallpapers use their url, which is a file path; downloads use the full video or
        // full image cache path depending on type.
        String path = model.isFromLocalStorage() ? model.getUrl() : model.isVideo() ? model.getPathCacheFullVideo() : model.getPathCacheFull();
        if (activity == null || path == null || !new File(path).exists()) return false;
        try {
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths, and that is caught below as false.
            Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, new File(path));
            Intent send = new Intent(Intent.ACTION_SEND).setType(model.isVideo() ? "video/*" : "image/*")
                    .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(send, model.getName()));
            return true;
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            return false;
        }
    }

    /** Deletes the file at the path; false where there was none to delete. */
    public static boolean deleteFile(String path) {
        // Null returns false without touching files; delete also gives false for a missing or
        // undeletable file.
        return path != null && new File(path).delete();
    }

    /** Opens the address in the app that shows it (a store page in the store); false where none does. */
    public static boolean openUrl(String url) {
        if (url == null || url.isEmpty()) return false;
        try {
            // NEW_TASK is needed because the application context, not an activity, starts it.
            com.ixbevia.video.wallpapers.App.getContext().startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
