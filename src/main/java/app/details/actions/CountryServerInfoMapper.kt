/*
 * Builds the detail pager's wallpaper list from a server response. It keeps the entries whose
 * country matches the configured country or fallback country, and it stores the next page id in
 * the view model's storage. It returns the view model's pending wallpapers first, then the
 * wallpapers of the matched entries in order.
 */
package app.details.actions

import app.live.video.core.config.RemoteConfig
import com.ixbevia.video.wallpapers.data.model.ServerInfoModel
import com.ixbevia.video.wallpapers.data.model.WallpaperModel
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel
import io.reactivex.functions.Function
import java.util.Locale

class CountryServerInfoMapper<T, R>(val viewModel: DetailViewModel) : Function<ServerInfoModel, List<WallpaperModel>> {
    override fun apply(res: ServerInfoModel): List<WallpaperModel> {
        val country = RemoteConfig.country.toLowerCase(Locale.ENGLISH)
        val fallbackCountry = RemoteConfig.fallbackCountry.toLowerCase(Locale.ENGLISH)
        // Both config values are lower-cased but the entry's country is not, so an entry only
        // matches if its country is already lower case.
        val list = res.serverInfo.filter { it.country == country || it.country == fallbackCountry }
        // The first matched entry's page id wins. With no match, or a page id that is not a
        // number, the stored id goes up by one: for example, 4 becomes 5.
        val newPageId = list.firstOrNull()?.pageId?.toIntOrNull() ?: (1 + viewModel.storage.defaultWallPageId)
        viewModel.storage.defaultWallPageId = newPageId
        val result = mutableListOf<WallpaperModel>()
        result.addAll(viewModel.pendingWallpapers)
        val serverWallpapers = mutableListOf<WallpaperModel>()
        list.forEach { entry ->
            serverWallpapers.addAll(entry.wallpapers)
        }
        result.addAll(serverWallpapers)
        return result
    }
}
