/*
 * Maps video URLs to files in a videos folder under the app's cache directory, and saves
 * downloaded bodies there. Names come from the URL's last path segment, so two URLs ending in the
 * same file name share one cache file.
 */
package app.video

import app.common.AppContext
import okhttp3.ResponseBody
import java.io.File

/** The cached video files, each under the name of its file on the server. */
object VideoStore {
  const val BUFFER_SIZE = 8 * 1024

  @JvmField
  val cacheDir: Lazy<File> = object : Lazy<File> {
    // The getter runs on every read, so mkdirs recreates the folder if it was deleted.
    override val value: File get() = File(AppContext.cacheDirectory.value, "videos").apply { mkdirs() }
    override fun isInitialized() = true
  }

  /** The cache name of the file at [url]: its last path segment. */
  fun resolveName(url: String): String = url.substringBefore('?').substringAfterLast('/')

  /**
   * Same result as resolveName: .../v/clip.mp4?t=1 gives clip.mp4, because the query is cut first.
   */
  fun getFileName(url: String): String = resolveName(url)

  fun getFile(name: String): File = File(cacheDir.value, name)

  /** The file of [url]: a path on the device is its own file, a server address its cache file. */
  fun fileForUrl(url: String): File = if (url.startsWith("/")) File(url) else getFile(resolveName(url))

  /** Saves a downloaded body as the file [name]; a broken download leaves no file behind. */
  fun writeResponse(body: ResponseBody, name: String): File {
    val file = getFile(name)
    // Bytes go to name.part, which is renamed only once the copy is complete, so the final name
    // never holds a half-written file.
    val part = File(file.path + ".part")
    body.use { response -> part.outputStream().use { response.byteStream().copyTo(it, BUFFER_SIZE) } }
    if (!part.renameTo(file)) {
      part.delete()
      throw java.io.IOException("Cannot save $name")
    }
    return file
  }
}
