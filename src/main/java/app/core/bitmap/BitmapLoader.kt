/*
 * Fetches images synchronously through Glide: each call submits a request and blocks on its
 * future, so callers run on worker threads. The instance method sizes images to given bounds. The
 * companion adds a screen-sized variant chosen by mask bits, raw downloads into Glide's cache, and
 * URL loads with RequestOptions.
 */
package app.core.bitmap

import android.graphics.Bitmap
import android.net.Uri
import app.common.AppContext
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ixbevia.video.wallpapers.App
import java.io.File
import java.util.concurrent.Future

/** Downloads and decodes images through Glide, off the main thread (the calls wait). */
class BitmapLoader {

  /** The picture at [uri], decoded to fit [width] x [height] (0: its own size). */
  fun loadBitmap(uri: Uri, width: Int, height: Int): Bitmap? = try {
    // A width or height of 0 or less asks for the image's original size on that side; any failure
    // returns null.
    Glide.with(App.getContext()).asBitmap().load(uri)
        .submit(if (width > 0) width else Target.SIZE_ORIGINAL, if (height > 0) height else Target.SIZE_ORIGINAL).get()
  } catch (e: Exception) {
    null
  }

  /** Frees the images held in memory. */
  fun release() {
    // Glide requires clearMemory to run on the main thread.
    Glide.get(App.getContext()).clearMemory()
  }

  companion object {
    @JvmField
    val instance = BitmapLoader()

    @JvmField
    val companion = instance

    /** [loadBitmap] with the screen's width and height where bits 2 and 4 of [mask] leave them out. */
    @JvmStatic
    fun loadBitmap(loader: BitmapLoader, uri: Uri, width: Int, height: Int, mask: Int): Bitmap? =
        loader.loadBitmap(uri, if (mask and 2 != 0) AppContext.screenWidth else width,
            if (mask and 4 != 0) AppContext.screenHeight else height)

    /** The file of the image at [url], downloaded into Glide's cache. */
    @JvmStatic
    fun download(url: String): Future<File> = Glide.with(App.getContext()).downloadOnly().load(url).submit()

    @JvmStatic
    fun downloadFile(url: String): Future<File> = download(url)

    /** The image at [url], or null where it cannot be had. */
    @JvmStatic
    fun load(url: String, options: RequestOptions?): Bitmap? = try {
      loadBitmap(url, options ?: RequestOptions())
    } catch (e: Exception) {
      null
    }

    /**
     * Unlike load, this throws when the image cannot be had.
     */
    @JvmStatic
    fun loadBitmap(url: String, options: RequestOptions): Bitmap =
        Glide.with(App.getContext()).asBitmap().load(url).apply(options).submit().get()
  }
}
