/*
 * Maps an emitted WallpaperModel to a Completable. It blocks until the full image is downloaded
 * and records the file path on the model. Only when the action's absolute value is 101 does it
 * save the download and write the downloaded flag to the database, updating the row if one exists
 * and inserting the model otherwise.
 */
package app.details.actions

import app.core.loader.BitmapLoader
import app.core.storage.FileStorage
import com.ixbevia.video.wallpapers.data.model.WallpaperModel
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel
import io.reactivex.Completable
import io.reactivex.functions.Function
import java.io.File

class WallpaperDownloadFunction(private val viewModel: DetailViewModel, private val action: Int) :
        Function<Any, Completable> {

    override fun apply(t: Any): Completable {
        val model: WallpaperModel = t as WallpaperModel
        val downloadUrl = model.toUrl(isVideo = false, isThumb = false)

        val path = BitmapLoader.download(downloadUrl).get()!! as File
        model.pathCacheFull = path.path
        // Both 101 and -101 take this branch; any other action completes at once, with only the
        // cached path set.
        if (Math.abs(action) == 101) {
            var downloadComplete: Completable
            val wallpaper = viewModel.database.wallpaperDao().findById(model.id)
            if (!model.hasDownloaded) {
                FileStorage.saveDownload(path, downloadUrl)
            }
            model.hasDownloaded = true

            downloadComplete = if (wallpaper != null) {
                viewModel.database.wallpaperDao().update(model.hasDownloaded, model.id)
            } else {
                viewModel.database.wallpaperDao().insertAll(model)
            }
            return downloadComplete
        } else {
            return Completable.complete()
        }
    }

}
