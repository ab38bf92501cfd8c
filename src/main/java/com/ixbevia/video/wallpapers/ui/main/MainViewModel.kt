/*
 * Schedules the app's notification work through WorkManager from the main screen.
 * scheduleNotifications runs on the IO scheduler: it cancels the hashtag and weekend works and
 * schedules the hashtag worker with an hour delay. When notifications are on, it also schedules a
 * weekend notification and a network-bound download worker. The hour delay comes from
 * calculateNotifyDelay, which counts app opens, picks an entry from the remote config's scenario
 * list, stores its position and moves the result out of late-night hours. Subscriptions go into
 * disposables, which onCleared disposes.
 */
package com.ixbevia.video.wallpapers.ui.main

import app.video.wallpapers.core.data.api.WallpaperRepository
import app.prefs.SettingsStore
import viewmodel.PremiumViewModel
import app.video.wallpapers.core.utils.AppState
import app.model.ApiConstants
import app.video.wallpapers.core.utils.config.RemoteConfig
import com.ixbevia.video.wallpapers.App
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase
import com.ixbevia.video.wallpapers.services.worker.DownloadNotificationDataWorker
import com.ixbevia.video.wallpapers.services.worker.NotificationHashTagsWorker
import com.ixbevia.video.wallpapers.services.worker.NotificationWorker
import com.facebook.appevents.AppEventsLogger
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class MainViewModel (@JvmField val apiClient: WallpaperRepository, @JvmField val localStorage: SettingsStore,
                     database: AppDatabase) : PremiumViewModel() {

    @JvmField val openAppLiveData: MutableLiveData<Boolean>
    private var lastIndex = -1
    /**
     * Optional extra subscription; onCleared disposes it only if it was assigned.
     */
    lateinit var disposable: Disposable

    override fun onCleared() {
        disposables.dispose()
        if (this::disposable.isInitialized)
            disposable.dispose()
    }

    /**
     * No-op completion callback for the scheduling observer.
     */
    object EmptyAction : Action {
        override fun run() {
        }
    }

    /** [hashTagHours]: the hashtag notification's next delay, scheduled again after its cancel (0 with notifications off). */
    @JvmOverloads
    fun scheduleNotifications(hashTagHours: Int = calculateNotifyDelay(localStorage, false)) {
        // The default hashTagHours calls calculateNotifyDelay with openApp false, so scheduling
        // does not count as an app open; every WorkManager call below runs inside this callable.
        val completable = Completable.fromCallable((Callable {

            // Both unique works are cancelled before the hashtag worker is scheduled again with
            // the new delay.
            WorkManager.getInstance(App.getInstance()).cancelUniqueWork("NotificationHashTagsWorker")
            WorkManager.getInstance(App.getInstance()).cancelUniqueWork("NotificationWeekendWorker")
            NotificationHashTagsWorker.schedule(hashTagHours)

            val notifyWork = localStorage.isOnNotify
            // The weekend notification needs notifications on and a non-null AppState.current().
            if (notifyWork && AppState.current() != null) {
                val calendar = Calendar.getInstance()
                val day = calendar[Calendar.DAY_OF_WEEK]
                // Picks the target day: Friday moves to Saturday, Saturday to Sunday, Sunday six
                // days ahead to Saturday, and any other day to Friday of the calendar's current
                // week.
                when (day) {
                    Calendar.SATURDAY, Calendar.FRIDAY -> {
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                    }
                    Calendar.SUNDAY -> {
                        calendar.add(Calendar.DAY_OF_MONTH, 6)
                    }
                    else -> {
                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
                    }
                }
                // The hour is random from 7 to 21 (nextInt(15) gives 0 to 14), at minute 0; the
                // seconds of the current time are kept.
                calendar[Calendar.HOUR_OF_DAY] = Random().nextInt(15) + 7
                calendar[Calendar.MINUTE] = 0

            // Time of the last weekend notification, or 0 when none is stored.
            val time = localStorage.getObject("last_time_notify", Long::class) ?: 0L
            if (time > 0) {
                val theLastWeek = Calendar.getInstance()
                theLastWeek.timeInMillis = time
                // If that time falls in the same week and year as the target, the target moves one
                // week later, so the notification is not repeated in that week.
                if (theLastWeek[Calendar.WEEK_OF_YEAR] == calendar[Calendar.WEEK_OF_YEAR]
                    && theLastWeek[Calendar.YEAR] == calendar[Calendar.YEAR]
                ) {
                    calendar.add(Calendar.WEEK_OF_YEAR, 1)
                }
            }
                // The delay is the target time minus the current time, in milliseconds.
                NotificationWorker.schedule(calendar.timeInMillis - Calendar.getInstance().timeInMillis)
        }

        // The download worker is cancelled on every call and enqueued again only when
        // notifications are on.
        WorkManager.getInstance(App.getInstance()).cancelUniqueWork("DownloadNotificationDataWorker")

        if (notifyWork) {
            val constraintsBuilder = Constraints.Builder()
            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED)
            val constraints = constraintsBuilder.build()
            // Runs 10 seconds after enqueueing, once a network connection is available; REPLACE
            // drops any pending copy under the same name.
            val requestBuilder = OneTimeWorkRequest.Builder(DownloadNotificationDataWorker::class.java)
                .setInitialDelay(10000, TimeUnit.MILLISECONDS)
            requestBuilder.setConstraints(constraints)
            val request = requestBuilder.build()
            WorkManager.getInstance(App.getInstance())
                .enqueueUniqueWork("DownloadNotificationDataWorker",
                ExistingWorkPolicy.REPLACE,
                request)
        }
    }))
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    // Added to disposables, so onCleared disposes the scheduling if it has not finished.
    val observer = CallbackCompletableObserver(EmptyAction)
    completable.subscribe(observer)
    disposables.add(observer)
}

    companion object {
        /**
         * Returns whole hours until the next hashtag notification. It returns 0 when notifications
         * are off, when the result is not positive, or when any exception occurs, such as a
         * non-numeric entry.
         */
        fun calculateNotifyDelay(localStorage: SettingsStore,
                                 openApp: Boolean = true): Int {
            try {
                if (!localStorage.isOnNotify) {
                    return 0
                } else {
                    var sessions = localStorage.getObject("count_open_app", Int::class) ?: 0
                    // With openApp, counts this start in count_open_app and logs first_open on the
                    // very first one.
                    if (openApp) {
                        if (sessions == 0) {
                            AppEventsLogger.newLogger(App.getInstance()).logEvent("first_open", null)
                        }
                        localStorage.putObject("count_open_app", ++sessions)
                    }
                    ApiConstants.applyStorage(localStorage)
                    // scenarioNotify holds scenarios separated by ';', each a comma list of hours;
                    // the first is used while sessions is at most 1, the second afterwards.
                    val scenario = RemoteConfig.getConfig().scenarioNotify.split(";")
                    var indexScenario = 0

                    if (sessions > 1)
                        indexScenario = 1
                    val hours = scenario[indexScenario].split(",")
                    var index = 0
                    // Stored as "scenario,index": for the same scenario the next hour entry is
                    // taken, while a different scenario reuses the stored index; past the end it
                    // wraps to 0.
                    localStorage.getObject("index_notification_hashtags", String::class)?.split(",")
                            ?.also {
                                var lastIndexScenario =
                                        Integer.parseInt(it[0])
                                var lastIndexHashTag =
                                        Integer.parseInt(it[1])
                                if (lastIndexScenario ==
                                        indexScenario)
                                    lastIndexHashTag++
                                index = lastIndexHashTag
                            }

                    if (index >= hours.size) index = 0

                    // Saves the chosen position, so the next call moves on from it.
                    localStorage.putObject("index_notification_hashtags", indexScenario.toString() + "," + index.toString())

                    var delay = Integer.parseInt(hours[index])
                    val calendar = Calendar.getInstance()
                    val time = calendar.timeInMillis
                    calendar.add(Calendar.HOUR_OF_DAY, delay)
                    val hourOfDay = calendar[Calendar.HOUR_OF_DAY]
                    // A target hour of 22 or 23 moves 10 hours later (to 8 or 9 the next morning),
                    // and a target at or before 7 moves to 8 that day. Example: at 20:30 with 2
                    // hours, the target 22:30 becomes 08:30 the next day, giving 12.
                    if (hourOfDay in 22..23) {
                        calendar.add(Calendar.HOUR_OF_DAY, 10)
                    } else
                        if (7 >= hourOfDay) {
                            calendar.set(Calendar.HOUR_OF_DAY, 8)
                    }
                    // Recomputed from the shifted time and truncated to whole hours.
                    delay = ((calendar.timeInMillis - time) / 3600000).toInt()
                    if (delay > 0)
                        return delay
                    return 0
                }
            } catch (exception: Exception) {
            }
            return 0
        }
    }

    init {
        this.openAppLiveData = MutableLiveData()
    }
}
