/*
 * Lists the per-country pages; the list is empty until set.
 */
package com.ixbevia.video.wallpapers.data.model

/** Pages of wallpapers, one per country. */
class ServerInfoModel {
  var serverInfo: List<ListWallpapersModel> = emptyList()
}
