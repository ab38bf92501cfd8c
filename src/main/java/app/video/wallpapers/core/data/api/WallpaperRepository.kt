package app.video.wallpapers.core.data.api

/** The API under the name its callers here import. */
typealias WallpaperRepository = app.repository.WallpaperRepository
