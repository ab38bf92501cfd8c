/*
 * Walks three public media folders, keeps files whose extension is a known image or video type,
 * sorts them newest first and maps each one to a local WallpaperModel.
 */
package app.storage

import android.content.Context
import android.os.Environment
import com.ixbevia.video.wallpapers.data.model.WallpaperModel
import app.util.ViewUtils
import java.io.File

/** The pictures and videos on the device's shared storage, as wallpapers. */
object LocalStorageHelper {
    /**
     * Extensions are lowercased before the lookup, so "JPG" matches.
     */
    private val imageTypes = setOf("jpg", "jpeg", "png", "webp")
    private val videoTypes = setOf("mp4", "webm", "3gp")

    /** The public folders searched, with their subfolders. */
    private val folders = arrayOf(Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM, Environment.DIRECTORY_MOVIES)

    /** The pictures and videos, newest first; none without the storage permission. */
    fun loadWallpapers(context: Context): List<WallpaperModel> {
        if (!ViewUtils.hasStoragePermission(context)) return emptyList()
        // isFile drops the folders themselves; all matching files are gathered in memory before
        // sorting.
        return folders.flatMap { folder -> Environment.getExternalStoragePublicDirectory(folder).walkTopDown().filter { it.isFile }.toList() }
                .filter { it.extension.lowercase() in imageTypes || it.extension.lowercase() in videoTypes }
                .sortedByDescending { it.lastModified() }
                .map { toWallpaper(it) }
    }

    private fun toWallpaper(file: File): WallpaperModel {
        val video = file.extension.lowercase() in videoTypes
        // The absolute path serves as id and url; videos also get it as both cache paths, while
        // images get null there.
        return WallpaperModel(id = file.absolutePath, name = file.nameWithoutExtension, url = file.absolutePath, isVideo = video,
                isFromLocalStorage = true, pathCacheVideo = if (video) file.absolutePath else null,
                pathCacheFullVideo = if (video) file.absolutePath else null)
    }
}
