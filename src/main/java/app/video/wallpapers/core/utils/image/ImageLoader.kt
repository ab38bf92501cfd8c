package app.video.wallpapers.core.utils.image

/** The image loader under the name the detail view model imports. */
typealias ImageLoader = app.core.bitmap.BitmapLoader
