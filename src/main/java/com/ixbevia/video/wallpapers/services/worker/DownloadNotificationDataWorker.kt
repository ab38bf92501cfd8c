/*
 * Fetches the notification list for the user's gender and saves it as encrypted JSON under
 * KEY_DATA. NotificationOnlineWorker and NotificationWorker read it back through stored. The
 * address is built inside fromCallable, so it is built only when the work subscribes, after
 * applyStorage. Any failure, whether in the request, the parsing or the save, ends in a retry.
 */
package com.ixbevia.video.wallpapers.services.worker

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.model.ApiConstants
import app.prefs.SettingsStore
import app.repository.WallpaperRepository
import com.google.gson.Gson
import com.ixbevia.video.wallpapers.data.model.NotifyModel
import io.reactivex.Single
import worker.NotifyModelListType

/** Fetches the notifications the server prepared for the user's gender and stores them for the notification workers. */
class DownloadNotificationDataWorker(
    private val storage: SettingsStore,
    private val api: WallpaperRepository,
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams) {

    override fun createWork(): Single<Result> = Single.fromCallable {
        ApiConstants.applyStorage(storage)
        ApiConstants.notifyUrl(storage.gender)
    }
        .flatMap { api.getNotifications(it) }
        .map {
            // Saved before success is returned, so a failed save also becomes a retry.
            storage.putEncryptedValue(KEY_DATA, Gson().toJson(it.data))
            Result.success()
        }
        // Tried again later, with WorkManager's backoff.
        .onErrorReturnItem(Result.retry())

    companion object {
        // NotificationOnlineWorker writes the same key, so whichever of the two ran last decides
        // the stored list. stored parses it with NotifyModelListType's type, which keeps the
        // element type for Gson.
        const val KEY_DATA = "notification_data"

        /** The notifications the last run stored, none before the first. */
        @JvmStatic
        fun stored(storage: SettingsStore): List<NotifyModel> =
            storage.getDecryptedValue(KEY_DATA)?.let { Gson().fromJson<List<NotifyModel>>(it, NotifyModelListType().type) } ?: emptyList()
    }
}
