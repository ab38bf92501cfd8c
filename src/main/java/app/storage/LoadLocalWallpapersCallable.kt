/*
 * Wraps the storage scan as a Callable that supplies the application context, so any executor or
 * Rx fromCallable can run it.
 */
package app.storage

import com.ixbevia.video.wallpapers.App
import com.ixbevia.video.wallpapers.data.model.WallpaperModel
import java.util.concurrent.Callable

/** Reads the wallpapers on the device's storage (LocalStorageHelper), off the main thread. */
object LoadLocalWallpapersCallable : Callable<List<WallpaperModel>> {
    override fun call(): List<WallpaperModel> = LocalStorageHelper.loadWallpapers(App.getContext())
}
