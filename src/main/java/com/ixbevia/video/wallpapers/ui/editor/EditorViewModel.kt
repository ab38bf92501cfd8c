/*
 * Holds the editor screen's settings store and passes it to ApiConstants.applyStorage once, when
 * the view model is created.
 */
package com.ixbevia.video.wallpapers.ui.editor

import app.prefs.SettingsStore
import viewmodel.PremiumViewModel
import app.model.ApiConstants

class EditorViewModel(@JvmField val storage: SettingsStore) : PremiumViewModel() {

    @JvmField var tag = EditorViewModel::class.java.simpleName

    init {
        ApiConstants.applyStorage(storage)
    }
}
