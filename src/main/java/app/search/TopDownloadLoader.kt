/*
 * Loads top-download wallpapers from a bundled raw data file. When the remote server config is
 * active, it extracts the resource, reads walltopdown.d line by line and parses the entry chosen
 * by prefix. The result is an empty list when the server is inactive, the file is missing, or no
 * line matches.
 */
package app.search

import app.config.RemoteConfig
import app.config.parseWallpapers
import app.core.storage.FileStorage
import com.ixbevia.video.wallpapers.App
import com.ixbevia.video.wallpapers.R
import com.ixbevia.video.wallpapers.data.model.WallpaperModel
import java.io.File
import java.util.Locale
import java.util.concurrent.Callable

internal object TopDownloadLoader : Callable<List<WallpaperModel>> {

    override fun call(): List<WallpaperModel> {

        var topTrends: List<WallpaperModel> = ArrayList<WallpaperModel>()

        if (RemoteConfig.serverConfig().isActiveServer) {
            val prefixKey = RemoteConfig.prefixKey.uppercase(Locale.ENGLISH)
            val file = FileStorage.extract(App.instance.resources.openRawResource(R.raw.data), "data")
            val walltopdownloadFile = File(file, "walltopdown.d")
            val fileCotLines =
                if (walltopdownloadFile.exists()) walltopdownloadFile.useLines { it.toList() } else emptyList()

            for (line in fileCotLines) {
                // A line with the latest prefix only sets a fallback and the loop goes on, so a
                // later one replaces it. The first line starting with the uppercased prefix key
                // wins and stops the loop.
                if (line.startsWith(RemoteConfig.PREFIX_LATEST)) {
                    topTrends =
                        parseWallpapers(
                            line.replace(
                                "${RemoteConfig.PREFIX_LATEST}:",
                                ""
                            )
                        )
                } else if (line.startsWith(prefixKey)) {
                    val replace = line.replace("$prefixKey:", "")
                    topTrends = parseWallpapers(replace)
                    break
                }
            }
        }
        return topTrends
    }
}
