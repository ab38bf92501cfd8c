/*
 * Flushes EventLogger's pending events as one batch. It takes them out of the shared list, sends
 * them, and on failure puts them back at the front for the next try.
 */
package com.ixbevia.video.wallpapers.services.worker

import analytics.EventLogger
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.model.ApiConstants
import app.prefs.SettingsStore

/** Sends the metrics still waiting in EventLogger, whatever their number; a failed send keeps them for the next try. */
class LoggerWorker(
    private val storage: SettingsStore,
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // The copy and the clear happen as one step under the list's lock.
        val events = synchronized(EventLogger.pendingEvents) {
            EventLogger.pendingEvents.toList().also { EventLogger.pendingEvents.clear() }
        }
        // With nothing pending it succeeds without touching storage.
        if (events.isEmpty()) return Result.success()
        // The events name the user's country.
        ApiConstants.applyStorage(storage)
        return try {
            EventLogger.pushData(events)
            // Sent views may be counted again.
            EventLogger.pendingNames.removeAll(events.map { it.id })
            // Success comes only after removing the sent ids from pendingNames.
            Result.success()
        } catch (e: Exception) {
            // Put back at the front, ahead of events logged since, so the older ones keep their
            // order.
            EventLogger.pendingEvents.addAll(0, events)
            Result.retry()
        }
    }
}
