/*
 * Answers whether live wallpapers can be set, using DeviceCheck's system feature check.
 */
package app.common.wallpaper.setter

import app.core.device.DeviceCheck

/** Whether video (live) wallpapers can be set on this device. */
object WallpaperSupport {
  @JvmStatic
  fun isLiveWallpaperSupported(): Boolean = DeviceCheck.isSupported()
}
