package com.ixbevia.video.wallpapers.ui.main.fragment

import app.prefs.SettingsStore
import app.repository.WallpaperRepository
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase
import viewmodel.PremiumViewModel

class MainFragmentViewModel(
    apiClient: WallpaperRepository,
    localStorage: SettingsStore,
    database: AppDatabase
) : PremiumViewModel() {


    /**
     * Disposes subscriptions held by the inherited container when the view model is discarded.
     */
    override fun onCleared() {
        disposables.dispose()
    }

}
