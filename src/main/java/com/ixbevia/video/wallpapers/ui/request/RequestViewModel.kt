/*
 * Exposes a repository and a settings store and adds no behaviour to its base view model.
 */
package com.ixbevia.video.wallpapers.ui.request

import app.prefs.SettingsStore
import app.repository.WallpaperRepository
import viewmodel.PremiumViewModel

class RequestViewModel(
    val apiClient: WallpaperRepository,
    val storage: SettingsStore
) : PremiumViewModel()
