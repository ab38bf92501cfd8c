/*
 * Keeps a most-recent-first list of at most MAX distinct wallpaper names, moving a repeated name
 * to the front.
 */
package app.video.wallpapers.core.analytics.tracking

import com.ixbevia.video.wallpapers.data.model.WallpaperModel

/** The names of the last wallpapers the user took (downloaded, set or shared), the latest first. */
object UserHistory {
  const val MAX = 10
  val lastNames = ArrayList<String>()

  @Synchronized
  fun addLastNames(model: WallpaperModel) {
    val name = model.name ?: return
    lastNames.remove(name)
    lastNames.add(0, name)
    // An eleventh new name, for example, pushes out the oldest.
    while (lastNames.size > MAX) lastNames.removeAt(lastNames.size - 1)
  }
}
