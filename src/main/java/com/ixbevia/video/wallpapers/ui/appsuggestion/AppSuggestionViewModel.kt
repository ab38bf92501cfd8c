/*
 * Holds the repository and settings store for the suggested-apps screen. It builds one adapter per
 * view model from the layout resolver and item binder objects, and sets a fixed column count for
 * that grid.
 */
package com.ixbevia.video.wallpapers.ui.appsuggestion

import app.prefs.SettingsStore
import app.video.wallpaper.core.data.remote.WallpaperRepository
import app.databinding2.MoreAppBaseBinding
import app.ui.gridadapter.BindingListAdapter
import viewmodel.PremiumViewModel
import com.ixbevia.video.wallpapers.data.model.MoreAppModel

class AppSuggestionViewModel(
        private val apiClient: WallpaperRepository, private val localStorage: SettingsStore
) : PremiumViewModel() {

    /** The store and the API under the names the more tab reads. */
    @JvmField val settingsStore: SettingsStore = localStorage
    /**
     * Same instances as the constructor's apiClient and localStorage, exposed as plain Java
     * fields.
     */
    @JvmField val repository: WallpaperRepository = apiClient

    /**
     * Fixed at four columns and never changed here.
     */
    @JvmField
    val spanCount: Int = 4

    @JvmField
    val adapter: BindingListAdapter<MoreAppModel, MoreAppBaseBinding> = AppSuggestionAdapter(
            LayoutResolver, ItemBinder)

}
