/*
 * Declares the app's Room database over five entity tables and exposes one data-access object per
 * area through abstract getters that Room implements; one plain method gives the thumbnail
 * accessor a second name.
 */
package com.ixbevia.video.wallpapers.di.storage.database

import androidx.room.Database
import androidx.room.RoomDatabase

import app.video.wallpapers.core.storage.database.room.dao.HashTagDao
import app.video.wallpapers.core.storage.database.room.dao.PageDao
import app.database.dao.WallpaperDao as ThumbnailDao
import app.di.network.data.dao.CachedResponseDao
import app.storage.dao.SearchHistoryDao
import com.ixbevia.video.wallpapers.data.db.BestHashTags
import com.ixbevia.video.wallpapers.data.db.BlockedHashTag
import com.ixbevia.video.wallpapers.data.db.CachedResponse
import com.ixbevia.video.wallpapers.data.model.SearchHistoryModel
import com.ixbevia.video.wallpapers.data.model.WallpaperModel

/**
 * Changing this entity list needs a higher version, as Room will not open a database whose schema
 * no longer matches its version.
 */
@Database(entities = [WallpaperModel::class, SearchHistoryModel::class, BestHashTags::class, BlockedHashTag::class,
    CachedResponse::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun cachedResponseDao(): CachedResponseDao
    abstract fun thumbnailDao(): ThumbnailDao
    abstract fun hashTagDao(): HashTagDao
    abstract fun pageDao(): PageDao
    abstract fun searchHistoryDao(): SearchHistoryDao

    /**
     * Returns the same type as thumbnailDao, which is WallpaperDao under an import alias.
     */
    fun wallpaperDao(): ThumbnailDao = thumbnailDao()
}
