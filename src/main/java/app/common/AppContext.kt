/*
 * Reads screen size, status-bar height, clock format and cache directory from App's context on
 * every access, so the values follow the current configuration. The Java-facing getters return the
 * same values as the Kotlin properties.
 */
package app.common

import android.content.Context
import android.text.format.DateFormat
import android.util.DisplayMetrics
import com.ixbevia.video.wallpapers.App
import java.io.File

/** The app's screen metrics, clock format and cache directory. */
object AppContext {

  private val context: Context
    get() = App.getContext()

  @JvmStatic
  val displayMetrics: DisplayMetrics
    get() = context.resources.displayMetrics

  @JvmStatic
  fun displayMetrics(): DisplayMetrics = displayMetrics

  /**
   * JvmName keeps this property's getter from clashing with getScreenWidth below on the JVM.
   */
  @get:JvmName("screenWidthValue")
  val screenWidth: Int
    get() = displayMetrics.widthPixels

  @get:JvmName("screenHeightValue")
  val screenHeight: Int
    get() = displayMetrics.heightPixels

  @JvmStatic
  fun getScreenWidth(): Int = screenWidth

  @JvmStatic
  fun getScreenHeight(): Int = screenHeight

  /** The height of the system's status bar, 0 where the system names none. */
  @JvmStatic
  val statusBarHeight: Int
    get() {
      // getIdentifier gives 0 where the system defines no such dimension.
      val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
      return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

  /** The hours as the user's clock shows them, 24-hour or 12-hour. */
  @JvmStatic
  val hourFormat: String
    get() = if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm"

  /** The cache directory of the running App, read on each use. */
  @JvmField
  val cacheDirectory: Lazy<File> = object : Lazy<File> {
    override val value: File get() = context.cacheDir
    // Always reporting initialized makes callers read value directly, and each read asks the
    // context for cacheDir again.
    override fun isInitialized() = true
  }
}
