/*
 * Fetches the server's notifications and posts the ones whose ids have not been posted yet. The
 * posted ids are kept as an encrypted comma-separated set under KEY_SHOWN. The list stored by the
 * last fetch is loaded first into a shared holder; a successful fetch overwrites it and saves the
 * new list. On any error, NotificationOnlineRecovery receives the worker and that holder.
 */
package com.ixbevia.video.wallpapers.services.worker

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.common.shared.base.util.notification.NotificationSender
import app.model.ApiConstants
import app.prefs.SettingsStore
import app.repository.WallpaperRepository
import com.google.gson.Gson
import com.ixbevia.video.wallpapers.data.model.NotifyModel
import io.reactivex.Single
import kotlin.jvm.internal.Ref
import worker.NotificationOnlineRecovery

/**
 * Notifies the new wallpapers: asks the server for its notifications and posts each one not
 * posted before; without the server, the ones DownloadNotificationDataWorker stored.
 */
class NotificationOnlineWorker(
    private val storage: SettingsStore,
    private val api: WallpaperRepository,
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams) {

    /** Hands the worker to the error fallback. */
    class Fallback(@JvmField val worker: NotificationOnlineWorker)

    override fun createWork(): Single<Result> {
        /**
         * A mutable holder that both the success path and the error fallback see.
         */
        val gathered = Ref.ObjectRef<List<NotifyModel>>()
        /**
         * Read before the request, so the fallback holds the last stored list even when the fetch
         * fails at once.
         */
        gathered.element = DownloadNotificationDataWorker.stored(storage)
        return Single.fromCallable {
            ApiConstants.applyStorage(storage)
            ApiConstants.notifyUrl(storage.gender)
        }
            .flatMap { api.getNotifications(it) }
            .map {
                // Updated first, so a failure later in this step hands the fresh list to the
                // fallback.
                gathered.element = it.data
                // Saved under the key DownloadNotificationDataWorker uses, so NotificationWorker
                // also sees this list.
                storage.putEncryptedValue(DownloadNotificationDataWorker.KEY_DATA, Gson().toJson(it.data))
                // Posting happens before success, so an exception while posting goes to the
                // fallback too.
                showNotifications(this, it.data)
                Result.success()
            }
            .onErrorReturn(NotificationOnlineRecovery(Fallback(this), gathered))
    }

    companion object {
        const val TAG = "NotificationOnlineWorker"
        private const val KEY_SHOWN = "notification_online_shown"

        /** Posts each notification whose id was not posted before, and remembers the ids. */
        @JvmStatic
        fun showNotifications(worker: NotificationOnlineWorker, notifications: List<NotifyModel>) {
            val shown = (worker.storage.getDecryptedValue(KEY_SHOWN) ?: "").split(",").toMutableSet()
            // add returns false for an id already in the set, so the filter keeps only new ids and
            // also drops duplicates within this list. For example, shown "a,b" with the list a, c,
            // c posts one c and stores "a,b,c".
            notifications.filter { shown.add(it.id) }.forEach { NotificationSender.send(it, TAG) }
            // Saved after posting, and the set only grows.
            worker.storage.putEncryptedValue(KEY_SHOWN, shown.joinToString(","))
        }
    }
}
