/*
 * Runs a background job that finds a stored best hashtag, fetches wallpapers for it or for the
 * user's gender, stores the first wallpaper not yet in the database, and announces it with a
 * notification while the app's process isn't in the foreground. The notification texts depend on a
 * scenario number and a step number read from settings at the start of each run. When the run
 * ends, the companion moves to the next step of the scenario from remote config and queues the
 * next run of this worker that many hours later. Each run reports success, so the chain carries on
 * only through that rescheduling.
 */
package com.ixbevia.video.wallpapers.services.worker

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.common.shared.base.data.local.database.dao.WallpaperDao
import app.prefs.SettingsStore
import app.common.shared.base.data.remote.WallpaperRepository
import app.common.shared.base.domain.config.RemoteConfig
import app.common.shared.base.domain.requests.WallpaperRequests
import worker.LastTimeChangedMapper
import app.common.shared.base.util.image.loader.BitmapLoader
import app.common.shared.base.util.notification.NotificationSender
import com.ixbevia.video.wallpapers.App
import com.ixbevia.video.wallpapers.R
import com.ixbevia.video.wallpapers.data.api.ResponseModel
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase
import com.google.gson.Gson
import io.reactivex.Single
import java.util.Calendar
import java.util.concurrent.TimeUnit

class LastTimeChangedWallpaperWorker(
    private val storage: SettingsStore,
    @JvmField val api: WallpaperRepository,
    private val database: AppDatabase,
    context: Context,
    workerParams: WorkerParameters
) :
    RxWorker(context, workerParams) {

    /**
     * Both are copied from settings at the start of each run; advance reads them afterwards to
     * pick the scenario and the next step.
     */
    private var scenarioIndex = 0
    private var stepIndex = 0

    /**
     * Title and description pairs, indexed by stepIndex when scenarioIndex isn't 1.
     */
    private val unusedNotificationTexts = arrayOf(
        R.string.unused_notification_title to R.string.unused_notification_description,
        R.string.unused_in_days_notification_title to R.string.unused_in_days_notification_description,
        R.string.unused_in_days_notification_alternative_title to R.string.unused_in_days_notification_alternative_description
    )

    /**
     * Title and description pairs, indexed by stepIndex when scenarioIndex is 1.
     */
    private val secondNotificationTexts = arrayOf(
        R.string.unused_notification_second_title to R.string.unused_notification_second_description,
        R.string.unused_notification_third_title to R.string.unused_notification_third_description
    )


    override fun createWork(): Single<Result> {
        scenarioIndex = storage.scenarioChangedWallpaper
        stepIndex = storage.scenarioChangedWallpaperIndex
        return Single.fromCallable {
            WallpaperRequests.prepare(storage)
            // The tag decides the request: the value "none" falls back to a query built only from
            // gender.
            database.hashTagDao().findBestHashTag(true, RemoteConfig.current().bestHashTagNum)
        }
            .flatMap { tag ->
                val query = WallpaperRequests.genderQuery(storage.gender)
                if (tag == "none") api.getWallpapers(query, 7200000L) else
                    api.getWallpapers(WallpaperRequests.listUrl(tag, storage.gender, 1, true, true), 7200000L)
                        .flatMap(LastTimeChangedMapper(this, query, 7200000L))
                        .onErrorReturnItem(ResponseModel())
            }
            .onErrorReturnItem(ResponseModel())
            .map { response ->
                val dao = database.thumbnailDao() as WallpaperDao

                // first wallpaper that has not been stored yet
                val newWallpaper = response.data.firstOrNull {
                    // Wallpapers already in the dao are skipped, so the same one is never
                    // announced twice. If none is new, nothing is inserted or sent, but the
                    // schedule still advances.
                    dao.findById(it.id) == null
                }

                newWallpaper?.also {
                    // The insert comes before the bitmap load and the notification, so a failure
                    // there still leaves the wallpaper marked as seen.
                    dao.insert(it)
                    val bitmap = BitmapLoader.load(newWallpaper.toUrl(false, true), null)

                    val am = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // A null process list counts as background.
                    val isForeground = am.runningAppProcesses?.any { p ->
                        p.processName == applicationContext.packageName &&
                                p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    } ?: false

                    if (!isForeground) try {
                        var days: Int? = null
                        val (titleId, messageId) = if (scenarioIndex == 1) secondNotificationTexts[stepIndex]
                        else {
                            // days fills the title's placeholder: step 1 gives 3, step 2 gives 7,
                            // and any other case leaves it null.
                            if (stepIndex == 1) days = 3
                            else if (stepIndex == 2) days = 7
                            unusedNotificationTexts[stepIndex]
                        }
                        Bundle().apply {
                            putString("TITLE", String.format(applicationContext.getString(titleId), days))
                            putString("MESSAGE", applicationContext.getString(messageId))
                            putString("DATA", Gson().toJson(it))
                            putString("ACTION", TAG)
                            // Inside apply, this is the bundle just filled.
                            NotificationSender.send(this, bitmap)
                        }
                    } catch (e: Exception) {
                    }
                }

                // advance runs here on success and through doOnError on failure, so each run tries
                // to queue the next one.
                advance(this)
                Result.success()
            }
            .doOnError { advance(this) }
            .onErrorReturnItem(Result.success())
    }


    /** Hands the worker's API to the mapper that requests again. */
    class Fetcher(@JvmField val worker: LastTimeChangedWallpaperWorker)

    companion object {
        const val TAG: String = "LastTimeChangedWallpaperWorker"


        private fun advance(worker: LastTimeChangedWallpaperWorker) {
            try {
                // The config holds scenarios separated by ";", each a comma list of hour delays.
                // For example, "24,72,168" with step 0 moves to step 1 and schedules 72 hours.
                val scenario = RemoteConfig.current().scenarioChangedWallpaper.split(";")[worker.scenarioIndex].split(",")

                var index = worker.stepIndex
                // The step stops at the last entry, so the last delay repeats: with three entries,
                // step 2 stays 2.
                if (index < scenario.size - 1) index += 1

                worker.storage.scenarioChangedWallpaperIndex = index

                // Any exception here, such as a missing scenario or a value that isn't a number,
                // means no further run is queued.
                scheduleWork(scenario[index].toInt())
            } catch (e: Exception) {
            }
        }


        private fun scheduleWork(hours: Int) {
            // A delay of zero or less means no further run is queued.
            if (hours <= 0) return

            val time = Calendar.getInstance()
            val now = time.timeInMillis
            time.add(Calendar.HOUR_OF_DAY, hours)

            val hour = time.get(Calendar.HOUR_OF_DAY)

            // keep the run out of night hours
            if (hour >= 22)
                // A target from 22:00 to 23:59 moves back four hours, e.g. 23:15 becomes 19:15.
                time.add(Calendar.HOUR_OF_DAY, -4)
            else if (hour <= 7)
                // A target from 00:00 to 07:59 moves to 08:00 on the same day and keeps its
                // minutes, e.g. 03:40 becomes 08:40.
                time.set(Calendar.HOUR_OF_DAY, 8)

            val delay = time.timeInMillis - now


            val workRequest = OneTimeWorkRequest.Builder(LastTimeChangedWallpaperWorker::class.java)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

            // REPLACE under TAG keeps a single pending run: a new schedule replaces any earlier
            // one.
            WorkManager.getInstance(App.context())
                .enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, workRequest)
        }
    }
}
