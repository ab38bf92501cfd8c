package app.core.loader

/** The image loader under the name the image download imports. */
typealias BitmapLoader = app.core.bitmap.BitmapLoader
