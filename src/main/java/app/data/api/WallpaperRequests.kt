package app.data.api

/** The URL builders under the name their callers here import. */
typealias WallpaperRequests = app.model.ApiConstants.WallpaperRequests
