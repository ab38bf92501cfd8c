/*
 * Serves both as the server's wallpaper item and as a Room row of the Wallpaper table, keyed by
 * id. toUrl picks the storage and folder for thumbnails, full images, video posters and original
 * files. invert toggles the "_inv" suffix on both the id and the file name to switch between the
 * two halves of a couple. The getters are renamed with JvmName so that the explicit isVideo(),
 * isFromLocalStorage() and isFavorite() methods keep those JVM names without a clash.
 */
package com.ixbevia.video.wallpapers.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.model.ApiConstants
import com.ixbevia.video.wallpapers.R

/**
 * A wallpaper, an image or a video, as the server lists it and as the Wallpaper table keeps it
 * (favorite, download and reward flags). [url] is the file's name on the storages, or the file's
 * path for an item from the device's storage.
 */
@Entity(tableName = "Wallpaper")
data class WallpaperModel(
    @PrimaryKey var id: String = "",
    var name: String? = null,
    var url: String? = null,
    @get:JvmName("getIsVideo") var isVideo: Boolean = false,
    @get:JvmName("getIsFromLocalStorage") var isFromLocalStorage: Boolean = false,
    var isContainSound: Boolean = false,
    @get:JvmName("getIsFavorite") var isFavorite: Boolean = false,
    var hasDownloaded: Boolean = false,
    var hasShownRewardAd: Boolean = false,
    var hashTag: String? = null,
    var pathCache: String? = null,
    var pathCacheFull: String? = null,
    var pathCacheFullVideo: String? = null,
    var pathCacheVideo: String? = null
) {
  /** The drawable of the video's sound button: ic_sound while the sound plays. */
  @Ignore
  var soundIcon: Int = R.drawable.ic_sound

  /** The server's id: a couple's inverted copy shares it with its original. */
  @get:JvmName("realIdValue")
  val realId: String
    get() = id.removeSuffix(INVERTED)

  /**
   * Gives Java getRealId(). The property's getter is renamed realIdValue so that the two do not
   * clash.
   */
  @Ignore
  fun getRealId(): String = realId

  @Ignore
  fun isVideo(): Boolean = isVideo

  @Ignore
  fun isFromLocalStorage(): Boolean = isFromLocalStorage

  @Ignore
  fun isFavorite(): Boolean = isFavorite

  /**
   * The address of the item's image, its thumbnail by default; [isVideo] takes it from the video
   * storage and [isOrigin] gives the original file: the video itself for a video. A video's image
   * is its poster, the same name with the ".jpg" extension.
   */
  fun toUrl(isVideo: Boolean = false, isThumb: Boolean = true, isOrigin: Boolean = false): String {
    // A null url gives an empty name, so the result is only the storage prefix and folder.
    val file = url ?: ""
    // Local files are already full paths, so neither a storage prefix nor the poster swap applies.
    if (isFromLocalStorage) return file
    // Originals skip thumb/ and the poster: a video item comes from bestStorage and an image from
    // storageOrigin.
    if (isOrigin) return (if (this.isVideo) ApiConstants.bestStorage else ApiConstants.storageOrigin) + file
    // For a video item the image is its poster: "clip.mp4" becomes "clip.jpg". A name without a
    // dot is kept whole, so "clip" becomes "clip.jpg".
    val image = if (this.isVideo) file.substringBeforeLast('.') + ".jpg" else file
    // The isVideo argument picks the storage, not the item's flag. For example, toUrl(false, true)
    // on the video "clip.mp4" gives fullStorage + "thumb/clip.jpg".
    return (if (isVideo) ApiConstants.bestStorage else ApiConstants.fullStorage) + (if (isThumb) "thumb/" else "") + image
  }

  /** The same file as at [url] on the backup storage, tried when [url] fails to load. */
  fun getUrlFailMin(url: String): String = ApiConstants.WallpaperRequests.backupUrl(url, false)

  /** The backup storage's thumbnail, shown when the full image at [url] fails to load. */
  fun getUrlFailThumb(url: String): String = ApiConstants.WallpaperRequests.backupUrl(url, true)

  /** The other half of a couple wallpaper: the same item with the mirrored image. */
  fun invert(): WallpaperModel {
    // True when this is already the mirrored half.
    val inverted = id.endsWith(INVERTED)
    val file = url ?: ""
    // Strips the extension and then any "_inv", so "pic_inv.jpg" and "pic.jpg" both give "pic".
    val base = file.substringBeforeLast('.').removeSuffix(INVERTED)
    // The extension with its dot, such as ".jpg". It is empty when the name has no dot, since
    // substringBeforeLast then returns the whole name.
    val ext = file.substring(file.substringBeforeLast('.').length)
    // For example, id "7" with url "pic.jpg" becomes "7_inv" with "pic_inv.jpg", and inverting
    // that gives back "7" with "pic.jpg". copy keeps the other constructor fields, including the
    // favorite and download flags. soundIcon goes back to its default, since it is not a
    // constructor property.
    return copy(id = if (inverted) realId else id + INVERTED, url = base + (if (inverted) "" else INVERTED) + ext)
  }

  companion object {
    /** Marks the id and file name of a couple's inverted copy. */
    const val INVERTED = "_inv"
  }
}
