package app.video.wallpapers.core.utils

/** The screen metrics under the name the detail view model imports. */
typealias ScreenUtils = app.common.AppContext
