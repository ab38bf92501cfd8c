package app.common.media.thumbnail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/** Writes small JPEG copies of pictures. */
object ThumbnailWriter {
  const val SIZE = 256

  /** Writes the picture of [file], shrunk by halves to about [SIZE] pixels, to [path]; false where it cannot be read. */
  @JvmStatic
  fun saveThumbnail(file: File, path: String): Boolean {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(file.path, bounds)
    var sample = 1
    while (bounds.outWidth / (sample * 2) >= SIZE && bounds.outHeight / (sample * 2) >= SIZE) sample *= 2
    val bitmap = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return false
    File(path).parentFile?.mkdirs()
    File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }
    return true
  }
}
