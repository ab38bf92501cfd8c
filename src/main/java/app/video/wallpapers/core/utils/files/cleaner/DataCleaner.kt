/*
 * Empties the video cache folder except the file stored under the live wallpaper's video setting,
 * then clears Glide's disk cache. Glide requires that call to run off the main thread.
 */
package app.video.wallpapers.core.utils.files.cleaner

import app.video.VideoStore
import com.bumptech.glide.Glide
import com.ixbevia.video.wallpapers.App
import com.ixbevia.video.wallpapers.services.wallpaper.LiveWallpaper
import java.io.File

/**
 * Deletes the cached files: the videos, but the one the live wallpaper plays, and Glide's downloaded images. Runs
 * off the main thread.
 */
object DataCleaner {

  @JvmStatic
  fun clear() {
    val liveVideo = App.getInstance().userSettings?.getString(LiveWallpaper.KEY_VIDEO)?.let(::File)
    // Files are compared by path, so the kept video must be saved under the path the listing
    // gives.
    VideoStore.cacheDir.value.listFiles()?.forEach { if (it != liveVideo) it.deleteRecursively() }
    Glide.get(App.getContext()).clearDiskCache()
  }
}
