package app.video.wallpaper.core.data.remote

/** The API under the name its callers here import. */
typealias WallpaperRepository = app.repository.WallpaperRepository
