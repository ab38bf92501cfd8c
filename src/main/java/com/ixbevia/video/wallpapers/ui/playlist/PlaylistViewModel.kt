package com.ixbevia.video.wallpapers.ui.playlist

import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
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

    init {
        WorkManager.getInstance(App.instance).getWorkInfosForUniqueWorkLiveData("WallpaperChangerTask")

        // Playlist items are shown without native ads and in playlist mode.
        playlistContent.nativeAdsDisabled = true
        playlistContent.isPlaylist = true
    }

    override fun onCleared() {
        disposables.dispose()
        // Adapter resources are released together with the subscriptions once the view model is
        // cleared.
        playlistContent.releaseResources()
    }
}
