/*
 * Sends one stored notification per run, cycling through the list DownloadNotificationDataWorker
 * saved, and then queues its own next run seven days on. The last index sent is kept in storage,
 * so the rotation continues across runs. The send time is saved as well.
 */
package com.ixbevia.video.wallpapers.services.worker

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.common.shared.base.util.notification.NotificationSender
import app.prefs.SettingsStore
import com.ixbevia.video.wallpapers.App
import java.util.concurrent.TimeUnit

/** The weekly notification: the next of the stored notifications in turn, then the same a week later. */
class NotificationWorker(
    private val storage: SettingsStore,
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val notifications = DownloadNotificationDataWorker.stored(storage)
        if (notifications.isNotEmpty()) {
            // The next index wraps with the list's size. With no saved index it starts at 0. After
            // index 2 of a 3-item list it returns to 0. If the list shrank, the modulo keeps the
            // index in range: a saved 4 with 3 items gives 2.
            val index = ((storage.getObject(KEY_INDEX, Int::class) ?: -1) + 1) % notifications.size
            NotificationSender.send(notifications[index], TAG)
            storage.putObject(KEY_INDEX, index)
            // MainViewModel.scheduleNotifications reads it to keep to one a week.
            storage.putObject("last_time_notify", System.currentTimeMillis())
        }
        // Rescheduled even when nothing was stored, so the weekly chain does not stop.
        schedule(TimeUnit.DAYS.toMillis(7))
        return Result.success()
    }

    companion object {
        /**
         * The unique work name, which differs from the class name.
         */
        const val TAG = "NotificationWeekendWorker"
        private const val KEY_INDEX = "index_notification_weekend"

        /** Runs the worker [delayMs] from now, in place of a run already planned. */
        @JvmStatic
        fun schedule(delayMs: Long) {
            val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
                .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
                .build()
            // REPLACE moves the single pending run to the new time.
            WorkManager.getInstance(App.getContext()).enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
