package com.ixbevia.video.wallpapers.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A server's answer to [url], kept at [time] to stand in for the next request. */
@Entity(tableName = "cached_response")
data class CachedResponse(@PrimaryKey var url: String, var body: String, var time: Long)
