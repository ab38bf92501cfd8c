package com.ixbevia.video.wallpapers.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A tag prefix whose tags are not counted among the user's best. */
@Entity(tableName = "blocked_hash_tags")
data class BlockedHashTag(@PrimaryKey var tag: String)
