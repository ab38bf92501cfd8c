/*
 * Picks the user's best hashtag from the database and fetches a page of its wallpapers, or the
 * gender's general list when the tag is "none". It notifies the first wallpaper not yet in the
 * Wallpaper table and stores that wallpaper, so it is not picked again. NotificationHashTagsMapper
 * receives a Fetcher, so it can call this worker's api again with the general query. Every run
 * ends in success, failures included, and then schedules the next run, which replaces any pending
 * one.
 */
package com.ixbevia.video.wallpapers.services.worker

import android.content.Context
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.common.shared.base.util.notification.NotificationSender
import app.config.RemoteConfig
import app.core.bitmap.BitmapLoader
import app.model.ApiConstants.WallpaperRequests
import app.prefs.SettingsStore
import app.repository.WallpaperRepository
import app.video.wallpapers.core.utils.AppState
import com.google.gson.Gson
import com.ixbevia.video.wallpapers.App
import com.ixbevia.video.wallpapers.R
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase
import com.ixbevia.video.wallpapers.ui.main.MainViewModel
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import worker.NotificationHashTagsMapper

/**
 * A notification of a wallpaper of the user's best hashtag (of all wallpapers where none is
 * known, or where the tag has none), one not notified before; then the next run, as many hours
 * later as MainViewModel.calculateNotifyDelay says.
 */
class NotificationHashTagsWorker(
    private val storage: SettingsStore,
    @JvmField val api: WallpaperRepository,
    private val database: AppDatabase,
    context: Context,
    workerParams: WorkerParameters
) : RxWorker(context, workerParams) {

    /** Hands the worker's API to the mapper that requests again. */
    class Fetcher(@JvmField val worker: NotificationHashTagsWorker)

    override fun createWork(): Single<Result> = Single.fromCallable {
        WallpaperRequests.prepare(storage)
        /**
         * Runs after prepare, inside fromCallable, so it runs only when the work subscribes.
         */
        database.hashTagDao().findBestHashTag(true, RemoteConfig.current().bestHashTagNum)
    }
        .flatMap { tag ->
            val query = WallpaperRequests.genderQuery(storage.gender)
            // For a known tag it fetches page 1 of that tag's list; "none" fetches the general
            // gender query instead. Both use the same CACHE_MILLIS.
            api.getWallpapers(if (tag == "none") query else WallpaperRequests.listUrl(tag, storage.gender, 1, true, true), CACHE_MILLIS)
                .flatMap(NotificationHashTagsMapper(Fetcher(this), query, CACHE_MILLIS))
                .map { tag to it }
        }
        .map { (tag, response) ->
            val dao = database.thumbnailDao()
            // Stored, so that the next runs pick another one.
            response.data.firstOrNull { dao.findById(it.id) == null }?.let {
                // Inserted before the foreground check, so a wallpaper not shown because the app
                // was in front still counts as used.
                dao.insert(it)
                // No notification while the app is in the foreground.
                if (!AppState.isForeground()) NotificationSender.send(Bundle().apply {
                    // The title names the tag, or is the generic one when the tag is "none".
                    putString("TITLE", if (tag == "none") applicationContext.getString(R.string.unused_notification_title)
                    else applicationContext.getString(R.string.hashtag_notification_title, tag))
                    putString("MESSAGE", applicationContext.getString(R.string.hashtag_notification_description))
                    // The whole wallpaper goes into the bundle as Gson JSON under DATA, with the
                    // worker's TAG as ACTION.
                    putString("DATA", Gson().toJson(it))
                    putString("ACTION", TAG)
                }, BitmapLoader.load(it.toUrl(false, true), null))
            }
            // Also success when every listed wallpaper was already stored; nothing is sent then.
            Result.success()
        }
        .onErrorReturnItem(Result.success())
        .doOnSuccess { schedule(MainViewModel.calculateNotifyDelay(storage, false)) }

    companion object {
        /**
         * Also the unique work name and the ACTION of its notifications.
         */
        const val TAG = "NotificationHashTagsWorker"
        /**
         * 7,200,000 ms, two hours, passed to every getWallpapers call of this worker.
         */
        private const val CACHE_MILLIS = 7200000L

        /** Runs the worker [hours] from now, once connected, in place of a run already planned; none for 0. */
        @JvmStatic
        fun schedule(hours: Int) {
            // Zero or negative hours plan nothing, and any run already queued stays in place.
            if (hours <= 0) return
            val request = OneTimeWorkRequest.Builder(NotificationHashTagsWorker::class.java)
                .setInitialDelay(hours.toLong(), TimeUnit.HOURS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // REPLACE cancels a waiting run of the same name, so at most one waits at a time.
            WorkManager.getInstance(App.getContext()).enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
