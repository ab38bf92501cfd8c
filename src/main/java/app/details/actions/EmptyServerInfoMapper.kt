/*
 * Replaces an empty server response with one built from the locally known wallpapers, but only
 * while the view model's isRefreshing flag is false. Building the replacement sets that flag, so
 * later empty responses pass through unchanged until something else clears it.
 */
package app.details.actions

import app.live.video.core.config.RemoteConfig
import com.ixbevia.video.wallpapers.data.model.ListWallpapersModel
import com.ixbevia.video.wallpapers.data.model.ServerInfoModel
import io.reactivex.functions.Function
import java.util.Locale

class EmptyServerInfoMapper<T, R>(val loader: ServerInfoLoader) : Function<ServerInfoModel, ServerInfoModel> {
    override fun apply(res: ServerInfoModel): ServerInfoModel {
        val viewModel = loader.viewModel
        // Only the first entry is checked, so a response whose first entry has wallpapers counts
        // as non-empty even if later entries are empty.
        val isEmpty = res.serverInfo.firstOrNull()?.wallpapers?.isEmpty() == true
        return when {
            (res.serverInfo.isEmpty() || isEmpty) && !viewModel.isRefreshing -> {
                // fall back to the locally known wallpapers once
                val model = ServerInfoModel()
                viewModel.isRefreshing = true
                val listWallpapers = ListWallpapersModel()
                listWallpapers.country = RemoteConfig.country.toLowerCase(Locale.ENGLISH)
                listWallpapers.wallpapers = viewModel.loadImageList()
                // The page id is one past the stored id; for example, a stored 4 gives "5".
                listWallpapers.pageId = (1 + viewModel.storage.defaultWallPageId).toString()
                model.serverInfo = listOf(listWallpapers)
                model
            }
            else -> res
        }
    }
}
