/*
 * Copies the file into a wallpaper folder under the app's files directory, creating the folder on
 * demand, keeping the file's name and overwriting an earlier copy of that name. Any exception,
 * such as a missing source, returns null instead of throwing.
 */
package live.wallpaper.core.module.video

import com.ixbevia.video.wallpapers.App
import java.io.File

/** Keeps the video chosen as the live wallpaper: a copy among the app's files, which the cache cleaning leaves alone. */
object VideoSaver {

    /** Copies the video at [path]; the copy, or null where it cannot be read or written. */
    fun save(path: String): File? = try {
        val source = File(path)
        source.copyTo(File(File(App.getContext().filesDir, "wallpaper").apply { mkdirs() }, source.name), true)
    } catch (e: Exception) {
        null
    }
}
