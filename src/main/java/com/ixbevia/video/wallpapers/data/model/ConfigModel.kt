/*
 * Wraps the config file's values in one nullable CommonInfo.
 */
package com.ixbevia.video.wallpapers.data.model

import com.google.gson.Gson

/** The app's config file: its values are in [commonInfo], null where the text held none. */
class ConfigModel {
  var commonInfo: CommonInfo? = null

  companion object {
    /** Reads a config file; text that is not one gives a config without values. */
    fun newInstance(json: String?): ConfigModel = try {
      // Gson gives null for null or empty text, hence the fallback; malformed text throws and
      // lands in the catch.
      Gson().fromJson(json, ConfigModel::class.java) ?: ConfigModel()
    } catch (e: Exception) {
      ConfigModel()
    }
  }
}
