/*
 * Any thread may report through postValue. Posts made before the main thread delivers are merged,
 * so observers see only the latest.
 */
package app.video.wallpapers.core.events

import androidx.lifecycle.MutableLiveData

/** Wallpapers set from a preview: whether it worked, with the tag of the screen it came from. */
object WallpaperEvents {
  val wallpaperSet = MutableLiveData<Pair<Boolean, String>>()

  fun onWallpaperSet(success: Boolean, tag: String) = wallpaperSet.postValue(Pair(success, tag))
}
