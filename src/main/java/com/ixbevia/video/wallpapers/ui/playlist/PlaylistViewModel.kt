/*
 * Backs the playlist screen. loadPlaylist reads the downloaded, non-video wallpaper rows from the
 * database on an I/O thread and puts them in a grid adapter, with loading true while it runs.
 * setAutoChange stores the switch and schedules or cancels a periodic worker under one unique work
 * name. onCleared disposes the shared subscriptions and releases the adapter.
 */
package com.ixbevia.video.wallpapers.ui.playlist

import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import com.ixbevia.video.wallpapers.services.worker.PeriodicWallpaperChangeWorker
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.ads.nativead.WallpaperAdapter
import app.list.rx.ScreenType
import app.prefs.SettingsStore
import com.ixbevia.video.wallpapers.App
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase
import viewmodel.PremiumViewModel

class PlaylistViewModel(
    appDatabase: AppDatabase,
    localStorage: SettingsStore
) : PremiumViewModel() {

    val playlistContent = WallpaperAdapter(ScreenType.PLAYLIST)
    val loading = MutableLiveData<Boolean>()

    /** The store the auto-change switch writes, and the database the playlist comes from. */
    val storage = localStorage
    private val database = appDatabase

    init {
        WorkManager.getInstance(App.instance).getWorkInfosForUniqueWorkLiveData("WallpaperChangerTask")

        playlistContent.nativeAdsDisabled = true
        playlistContent.isPlaylist = true
    }

    override fun onCleared() {
        disposables.dispose()
        playlistContent.releaseResources()
    }

    /** Shows the playlist: the downloaded images, in the order the auto change walks through them. */
    fun loadPlaylist() {
        // This is set on the main thread before subscribing, and doFinally clears it after success
        // or failure.
        loading.value = true
        // The bound values 1 and 0 select rows where hasDownloaded = 1 and isVideo = 0. A failing
        // query shows an empty grid rather than leaving older items in place.
        disposables.add(Single.fromCallable { database.thumbnailDao().query(SimpleSQLiteQuery(
                "SELECT * FROM Wallpaper WHERE hasDownloaded = ? AND isVideo = ?", arrayOf<Any>(1, 0))) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.value = false }
            .subscribe({ playlistContent.replaceItems(it) }, { playlistContent.replaceItems(emptyList()) }))
    }

    /**
     * Turns the auto change on (PeriodicWallpaperChangeWorker every wcDelayTime minutes as the
     * unique work "WallpaperChangerTask") or off.
     */
    fun setAutoChange(enabled: Boolean) {
        storage.isKeyOnAutoChange = enabled
        val workManager = WorkManager.getInstance(App.instance)
        if (enabled) {
            // WorkManager raises periodic intervals below its 15-minute minimum to 15 minutes, so
            // a wcDelayTime of 5 still runs every 15 minutes.
            val request = PeriodicWorkRequest.Builder(PeriodicWallpaperChangeWorker::class.java,
                storage.wcDelayTime.toLong(), TimeUnit.MINUTES).build()
            // REPLACE cancels any work already queued under this name, so turning the switch on
            // again after changing wcDelayTime uses the new interval.
            workManager.enqueueUniquePeriodicWork("WallpaperChangerTask", ExistingPeriodicWorkPolicy.REPLACE, request)
        } else {
            workManager.cancelUniqueWork("WallpaperChangerTask")
        }
    }
}
