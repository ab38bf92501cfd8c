package app.video.wallpapers.core.utils.files.cleaner

import app.video.VideoStore
import com.bumptech.glide.Glide
import com.ixbevia.video.wallpapers.App

/** Deletes the cached files: the videos and Glide's downloaded images. Runs off the main thread. */
object DataCleaner {

  @JvmStatic
  fun clear() {
    VideoStore.cacheDir.value.listFiles()?.forEach { it.deleteRecursively() }
    Glide.get(App.getContext()).clearDiskCache()
  }
}
