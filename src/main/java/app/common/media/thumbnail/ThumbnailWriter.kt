/*
 * Makes JPEG thumbnails under filesDir/thumbnails. saveThumbnail tries a video frame first and
 * falls back to decoding the file as a picture, then writes it at quality 85. A file that is
 * neither yields false and writes nothing.
 */
package app.common.media.thumbnail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import app.video.VideoStore
import com.ixbevia.video.wallpapers.App
import java.io.File

/** Writes small JPEG copies of pictures and of videos' first frames into the app's storage. */
object ThumbnailWriter {
  const val SIZE = 256

  /**
   * Writes the first frame of [file] where it is a video, else its picture, shrunk to about [SIZE] pixels, to the
   * app's storage, under the name of [url]'s file; false where it cannot be read.
   */
  @JvmStatic
  fun saveThumbnail(file: File, url: String): Boolean {
    // A picture makes frame fail or find no frame, so it reaches picture; a picture that cannot be
    // decoded ends in false.
    val bitmap = frame(file) ?: picture(file) ?: return false
    val thumbnail = File(File(App.getContext().filesDir, "thumbnails"), VideoStore.resolveName(url) + ".jpg")
    thumbnail.parentFile?.mkdirs()
    thumbnail.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }
    return true
  }

  /** The picture of [file], decoded at the halving that leaves it about [SIZE] pixels. */
  private fun picture(file: File): Bitmap? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(file.path, bounds)
    var sample = 1
    // Halves while both sides would stay at least SIZE: a 2000x1500 picture gives 1000x750 at 2
    // and 500x375 at 4, then 250 falls short, so it decodes at 4 to 500x375.
    while (bounds.outWidth / (sample * 2) >= SIZE && bounds.outHeight / (sample * 2) >= SIZE) sample *= 2
    return BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
  }

  /** The video's first frame, scaled to [SIZE] pixels wide; null where [file] is no video. */
  private fun frame(file: File): Bitmap? {
    val retriever = MediaMetadataRetriever()
    return try {
      retriever.setDataSource(file.path)
      // Keeps the aspect ratio: a 1920x1080 frame becomes 256x144; both maxOf calls keep the width
      // and height from reaching zero.
      retriever.getFrameAtTime(0)?.let { Bitmap.createScaledBitmap(it, SIZE, maxOf(1, it.height * SIZE / maxOf(1, it.width)), true) }
    } catch (e: RuntimeException) {
      null
    } finally {
      // Runs on every path, failures included.
      retriever.release()
    }
  }
}
