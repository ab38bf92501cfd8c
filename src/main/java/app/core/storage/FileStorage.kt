/*
 * Unpacks zip streams into folders of the cache directory, and copies downloads into a public
 * Wallpapers folder in Pictures. Both return the resulting location.
 */
package app.core.storage

import android.os.Environment
import app.common.AppContext
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream

/** The app's files: bundled archives unpacked to the cache, downloads kept in the pictures. */
object FileStorage {

  /** Unpacks a zip archive into the cache directory [name], replacing what it held. */
  @JvmStatic
  fun extract(input: InputStream, name: String): File {
    val dir = File(AppContext.cacheDirectory.value, name)
    // The folder is emptied first, so no files from an earlier archive remain.
    dir.deleteRecursively()
    dir.mkdirs()
    ZipInputStream(input).use { zip ->
      generateSequence { zip.nextEntry }.forEach { entry ->
        val file = File(dir, entry.name)
        // Entries whose path resolves outside the folder, such as ones starting with "../", are
        // skipped.
        if (!file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) return@forEach
        if (entry.isDirectory) file.mkdirs() else {
          file.parentFile?.mkdirs()
          // copyTo reads only up to the end of the current entry.
          file.outputStream().use { zip.copyTo(it) }
        }
      }
    }
    return dir
  }

  /** Copies a downloaded wallpaper into the pictures, under the file name of its [url]. */
  @JvmStatic
  fun saveDownload(file: File, url: String): File {
    val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Wallpapers")
    dir.mkdirs()
    // The name is the last path part before any query, so a URL ending in /clips/sea.mp4?t=1 saves
    // as sea.mp4, replacing an earlier file of that name.
    return file.copyTo(File(dir, url.substringBefore('?').substringAfterLast('/')), true)
  }
}
