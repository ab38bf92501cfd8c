/*
 * Holds one country's page; wallpapers is an empty list until set.
 */
package com.ixbevia.video.wallpapers.data.model

/** A country's page of wallpapers; [pageId] is its number. */
class ListWallpapersModel {
  var country: String? = null
  var wallpapers: List<WallpaperModel> = emptyList()
  var pageId: String? = null
}
