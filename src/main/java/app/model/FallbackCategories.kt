/*
 * Parses the bundled categories asset with Gson into a fresh list, returning an empty one on any
 * failure.
 */
package app.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixbevia.video.wallpapers.data.model.CategoryModel
import app.util.ViewUtils

/** The categories shown when the server gives none: the bundled categories.json. */
object FallbackCategories {

    /** A new list each call, so the caller may change it; empty where the file is missing or broken. */
    @JvmStatic
    fun get(): MutableList<CategoryModel> = try {
        // A null asset read becomes "[]", which parses to an empty list.
        Gson().fromJson<ArrayList<CategoryModel>>(ViewUtils.readAsset("categories.json") ?: "[]", object : TypeToken<ArrayList<CategoryModel>>() {}.type)
    } catch (e: Exception) {
        ArrayList()
    }
}
