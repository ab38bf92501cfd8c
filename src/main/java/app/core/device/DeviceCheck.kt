/*
 * Checks the device for live wallpaper support and sets still wallpapers through WallpaperManager.
 * It chooses home, lock or both screens where the system allows it, and failures come back as
 * false.
 */
package app.core.device

import android.app.WallpaperManager
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import com.ixbevia.video.wallpapers.App

/** What the device offers for wallpapers: live wallpapers, and setting a picture on its screens. */
object DeviceCheck {

  /** The screens a wallpaper goes to. */
  enum class WallpaperTarget { HOME, LOCK, BOTH }

  /** True where the device runs live wallpapers (video wallpapers need them). */
  @JvmStatic
  fun isSupported(): Boolean =
      App.getContext().packageManager.hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER)

  /** Sets [bitmap] as the wallpaper of [target]'s screens; false where the system refuses it. */
  fun setWallpaper(bitmap: Bitmap, target: WallpaperTarget): Boolean = try {
    val manager = WallpaperManager.getInstance(App.getContext())
    // Per-screen flags exist only from Android N.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      val which = when (target) {
        WallpaperTarget.HOME -> WallpaperManager.FLAG_SYSTEM
        WallpaperTarget.LOCK -> WallpaperManager.FLAG_LOCK
        WallpaperTarget.BOTH -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
      }
      // No crop hint means the whole bitmap is used; a returned id of 0 marks failure.
      manager.setBitmap(bitmap, null, true, which) != 0
    } else {
      // Before N the target is ignored and the bitmap becomes the system wallpaper.
      manager.setBitmap(bitmap)
      true
    }
  } catch (e: Exception) {
    false
  }

  fun applyWallpaper(bitmap: Bitmap, target: WallpaperTarget): Boolean = setWallpaper(bitmap, target)
}
