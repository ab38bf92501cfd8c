/*
 * Describes a hashtag tile: the tag to search, its thumbnail address, and a conversion to a
 * WallpaperModel whose id is "tag" followed by the numeric id. Two negative ids mark the special
 * top-download and couple entries; other ids are compared only through toWallpaperModel. History
 * entries are flagged by isHistory, which is set outside the constructor.
 */
package com.ixbevia.video.wallpapers.data.model

import app.model.ApiConstants

/** A hashtag to search by, with its tile's picture ([thumb]); also a history entry ([isHistory]). */
data class HashTags(var id: Long = 0, var hashTag: String? = null, var name: String? = null, var thumb: String? = null) {

  /** The values as the bits 1, 2, 4 and 8 of [mask] leave them out. */
  constructor(id: Long, hashTag: String?, name: String?, thumb: String?, mask: Int, marker: Any?) : this(
      if (mask and 1 != 0) 0 else id, if (mask and 2 != 0) null else hashTag,
      if (mask and 4 != 0) null else name, if (mask and 8 != 0) null else thumb)

  /**
   * Exposed as a plain Java field. It is declared outside the constructor, so equals, hashCode and
   * copy ignore it.
   */
  @JvmField
  var isHistory = false

  fun getHashtag(): String? = hashTag

  /** The server's entry for the most downloaded wallpapers. */
  fun isTopDown(): Boolean = id == TOP_DOWN_ID

  fun isCouple(): Boolean = id == COUPLE_ID

  /**
   * A null thumb leaves just the thumb/ folder address.
   */
  fun toUrl(): String = ApiConstants.fullStorage + "thumb/" + (thumb ?: "")

  /** The tag as the wallpaper its search starts from. */
  fun toWallpaperModel(): WallpaperModel = WallpaperModel(id = "tag$id", name = name, url = thumb, hashTag = hashTag)

  companion object {
    // Through toWallpaperModel this entry gets the id "tag-1", and the couple entry gets "tag-2".
    const val TOP_DOWN_ID = -1L
    const val COUPLE_ID = -2L
  }
}
