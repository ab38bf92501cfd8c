/*
 * Extends CategoryModel with an icon, whose address is built like a category thumbnail, from
 * fullStorage's thumb/ folder.
 */
package com.ixbevia.video.wallpapers.data.model

import app.model.ApiConstants

/** Another app: its name, store page ([url]), banner ([image]) and icon. */
class MoreAppModel : CategoryModel() {
  var icon: String? = null

  /** The icon's address. */
  val thumbnail: String
    get() = ApiConstants.fullStorage + "thumb/" + (icon ?: "")
}
