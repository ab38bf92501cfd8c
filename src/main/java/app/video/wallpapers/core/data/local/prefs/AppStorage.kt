package app.video.wallpapers.core.data.local.prefs

/** The settings store under the name the detail view model imports. */
typealias AppStorage = app.prefs.SettingsStore
