package app.common.shared.base.data.local.database.dao

/** The Wallpaper table's DAO under the name its callers here import. */
typealias WallpaperDao = app.database.dao.WallpaperDao
