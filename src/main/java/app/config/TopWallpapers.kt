/*
 * Turns an entry's JSON text into wallpaper models without ever throwing.
 */
package app.config

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixbevia.video.wallpapers.data.model.WallpaperModel

/** The wallpapers of an entry of the top-download data: a JSON list; broken text gives none. */
fun parseWallpapers(json: String): List<WallpaperModel> = try {
  // Gson gives null for empty text, hence the empty-list fallback; malformed JSON lands in the
  // catch.
  Gson().fromJson<List<WallpaperModel>>(json, object : TypeToken<List<WallpaperModel>>() {}.type) ?: emptyList()
} catch (e: Exception) {
  emptyList()
}
