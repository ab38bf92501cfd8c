package app.video.wallpapers.core.data.remote

/** The API under the name the detail view model imports. */
typealias WallpaperRepository = app.repository.WallpaperRepository
