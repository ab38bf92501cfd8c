package app.video.wallpapers.core.utils.cache

/** The video cache under the name the detail view model imports. */
typealias FileCache = app.video.VideoStore
