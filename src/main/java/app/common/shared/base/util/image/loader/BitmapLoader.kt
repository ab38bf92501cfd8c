package app.common.shared.base.util.image.loader

/** The image loader under the name its callers here import. */
typealias BitmapLoader = app.core.bitmap.BitmapLoader
