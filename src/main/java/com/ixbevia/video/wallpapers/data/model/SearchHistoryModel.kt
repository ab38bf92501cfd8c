/*
 * A Room row keyed by the query text, so one query can have only one row; time is a plain Long
 * stamp.
 */
package com.ixbevia.video.wallpapers.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A search the user made: searching it again only moves it up. */
@Entity(tableName = "search_history")
class SearchHistoryModel {
  @PrimaryKey
  var query: String = ""
  var name: String? = null
  var time: Long = 0
}
