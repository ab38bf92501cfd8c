/*
 * Clears the favorite and downloaded flags of one wallpaper on the IO dispatcher, one DAO call
 * after the other, then shows the removal-success message.
 */
package app.list.rx

import com.ixbevia.video.wallpapers.R
import com.ixbevia.video.wallpapers.data.model.WallpaperModel
import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ListWallpaperViewModel.updateWallpaper(wallpaper: WallpaperModel) = withContext(Dispatchers.IO) {
    database.wallpaperDao().updateFavorite(false, wallpaper.id)
    database.wallpaperDao().updateDownloaded(false, wallpaper.id)
    showMessage(R.string.remove_wallpaper_successful)
}
