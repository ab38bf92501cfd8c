/*
 * Holds a wallpaper category, or another app through MoreAppModel. Its picture address is the
 * shared full storage, then optional banner/ and thumb/ folders, then the file name. The preview
 * list is created on first read and kept out of Java serialization. The video entry is recognized
 * only by its id matching VIDEO_CATEGORY_ID.
 */
package com.ixbevia.video.wallpapers.data.model

import app.model.ApiConstants
import java.io.Serializable

/** A category of wallpapers; [image] is the file of its picture. */
open class CategoryModel(var id: String? = null, var name: String? = null) : Serializable {

  /** The [id], [name] or neither, as the bits 1 and 2 of [mask] leave them out. */
  constructor(id: String?, name: String?, mask: Int, marker: Any?) :
      this(if (mask and 1 != 0) null else id, if (mask and 2 != 0) null else name)

  /**
   * The file name that toUrl appends: with both flags set, image "a.jpg" becomes fullStorage +
   * "banner/thumb/a.jpg". A null image leaves only the folders.
   */
  var image: String? = null

  /** The address the item leads to (an app's store page). */
  var url: String? = null

  /**
   * Transient, so a deserialized category starts with null here and data creates a fresh empty
   * list.
   */
  @Transient
  private var previews: MutableList<WallpaperModel>? = null

  /** The wallpapers loaded to show with the category. */
  val data: MutableList<WallpaperModel>
    get() = previews ?: ArrayList<WallpaperModel>().also { previews = it }

  /** The live-wallpaper entry stands for the videos. */
  fun isVideo(): Boolean = id == VIDEO_CATEGORY_ID

  /** The address of the picture: its banner with [isBanner], its thumbnail with [isThumb]. */
  fun toUrl(isBanner: Boolean, isThumb: Boolean): String =
      ApiConstants.fullStorage + (if (isBanner) "banner/" else "") + (if (isThumb) "thumb/" else "") + (image ?: "")

  /** The category as the first item of its own list. */
  fun toWallpaperModel(): WallpaperModel = WallpaperModel(id = id ?: "", name = name, url = image)

  companion object {
    // Not const, so Java reads it through the companion's getter.
    val VIDEO_CATEGORY_ID = "video"
  }
}
