/*
 * Sets the next downloaded image from the Wallpaper table as the system wallpaper. It uses the
 * cached full file when it still exists and otherwise loads the full image from its address. The
 * playlist position is kept in storage and restarts at 0 when it is out of range, so the list may
 * grow or shrink between runs.
 */
package com.ixbevia.video.wallpapers.services.worker

import android.app.WallpaperManager
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.core.bitmap.BitmapLoader
import app.prefs.SettingsStore
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase
import java.io.File

/**
 * The auto change of the playlist ("WallpaperChangerTask"): sets the playlist's wallpaper at
 * currentPlaylistIndex, starting again at the first after the last, on the screens chosen when
 * it was set, and advances the index. A video can only become the wallpaper through the system's
 * live-wallpaper chooser, so the playlist here is the downloaded images.
 */
class PeriodicWallpaperChangeWorker(
    private val storage: SettingsStore,
    private val database: AppDatabase,
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // Binds 1 and 0 because Room stores Boolean columns as integers. With no ORDER BY, the
        // order is whatever the table returns.
        val playlist = database.thumbnailDao().query(
            SimpleSQLiteQuery("SELECT * FROM Wallpaper WHERE hasDownloaded = ? AND isVideo = ?", arrayOf<Any>(1, 0)))
        // With no downloaded images there is nothing to set, and the run still succeeds.
        if (playlist.isEmpty()) return Result.success()
        // An index out of range restarts at 0: with 3 images, a stored 3 gives 0.
        val index = storage.currentPlaylistIndex.takeIf { it in playlist.indices } ?: 0
        val wallpaper = playlist[index]
        // A stored path whose file is gone falls back to the network.
        val file = wallpaper.pathCacheFull?.let { File(it) }?.takeIf { it.exists() }
        val bitmap = (if (file != null) BitmapFactory.decodeFile(file.path) else BitmapLoader.load(wallpaper.toUrl(false, false), null))
            ?: return Result.retry()
        val manager = WallpaperManager.getInstance(applicationContext)
        // Before API 24 the screen flags do not exist, so only the plain call is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Stored when the wallpaper was set: 2 the lock screen, 3 both, else the home screen.
            val which = when (storage.getObject("wallpaper_screen_type", Int::class)) {
                2 -> WallpaperManager.FLAG_LOCK
                3 -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
                else -> WallpaperManager.FLAG_SYSTEM
            }
            // A null crop hint uses the whole bitmap, and true allows the system to back it up.
            manager.setBitmap(bitmap, null, true, which)
        } else {
            manager.setBitmap(bitmap)
        }
        // Stored without wrapping; the next run's range check wraps it.
        storage.currentPlaylistIndex = index + 1
        return Result.success()
    }
}
