/*
 * Picks the video storage host for WallpaperRequests by timing a small file fetch from each host
 * listed in remote config, after first applying the host saved on earlier runs. The fastest host
 * in list order, together with the host it displaced, decides the pick. The pick is saved as best
 * only when two runs in a row agree; until then it is kept as pending.
 */
package app.storage

import com.ixbevia.video.wallpapers.ui.main.MainViewModel
import app.data.api.WallpaperRequests
import app.data.config.RemoteConfig
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable

class BestStorageTask(val viewModel: MainViewModel) : Callable<Any> {

    override fun call(): Any {
        val storage = viewModel.localStorage.getString("key_video_best_storage")
        if (!storage.isNullOrEmpty()) {
            WallpaperRequests.bestStorage = storage
        }
        var link = ""
        var link1 = ""
        // Starting ceiling in milliseconds; only faster replies count.
        var ping = 100000L
        val videoStorage = RemoteConfig.getInstance().checkVideoStorage
        // Keep the fastest responding storage and the one that was fastest before it
        for (storageUrl in videoStorage.split(",")) {
            val checkUrl = storageUrl + "/main/check.txt"
            val currentPing = try {
                val startTime = System.currentTimeMillis()
                val url = URL(checkUrl)
                var huc = url.openConnection() as HttpURLConnection
                huc.setReadTimeout(1000)
                huc.connectTimeout = 2000
                try {
                    huc.connect()
                    huc.inputStream.close()
                } finally {
                    huc.disconnect()
                }
                System.currentTimeMillis() - startTime
            } catch (e: Exception) {
                -1L
            }
            // A host wins only by beating the best so far, and failures (-1) and 0 ms replies are
            // skipped; the beaten host becomes link1, so times of 120, 80 and 100 ms make link the
            // second host and link1 the first.
            if (currentPing in 1 until ping) {
                ping = currentPing
                link1 = link
                link = storageUrl
            }
        }
        if (link.length > 0) {
            val savedLink = viewModel.localStorage.getString("key_video_best_storage_tmp")
            link = link + "/videowalls/"
            link1 = link1 + "/videowalls/"
            // Unless the winner's URL contains "spaces", the winner itself is used.
            if (!link.contains("spaces")) {
                link1 = link
            }
            // A fastest first host has no runner-up: it is used itself.
            if (link1 == "/videowalls/") link1 = link
            if (savedLink == link1) {
                viewModel.localStorage.putString("key_video_best_storage", link1)
                // Confirmed: the next pick starts a new count.
                viewModel.localStorage.removeKey("key_video_best_storage_tmp")
            } else {
                viewModel.localStorage.putString("key_video_best_storage_tmp", link1)
            }
            WallpaperRequests.bestStorage = link1
        }
        return Unit
    }
}
