package com.ixbevia.video.wallpapers.data.db

import androidx.room.Entity

/** How often ([count]) and, on average, when ([avg], epoch ms) the user took wallpapers of a tag. */
@Entity(tableName = "best_hash_tags", primaryKeys = ["tag", "isImage"])
data class BestHashTags(var tag: String, var isImage: Boolean, var count: Int, var avg: Double)
