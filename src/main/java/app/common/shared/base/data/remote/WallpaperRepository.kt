package app.common.shared.base.data.remote

/** The API under the name its callers here import. */
typealias WallpaperRepository = app.repository.WallpaperRepository
