package com.ixbevia.video.wallpapers.di.storage.database

import androidx.room.RoomDatabase

import app.video.wallpapers.core.storage.database.room.dao.CacheDao
import app.video.wallpapers.core.storage.database.room.dao.PageDao
import app.video.wallpapers.core.storage.database.room.dao.ThumbnailDao
import app.video.wallpapers.core.storage.database.room.dao.VideoDao

/**
 * Room generates the concrete subclass; each abstract accessor returns a DAO bound to that
 * database.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun videoDao(): VideoDao
    abstract fun thumbnailDao(): ThumbnailDao
    abstract fun cacheDao(): CacheDao
    abstract fun pageDao(): PageDao
}
