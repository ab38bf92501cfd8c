package app.video.wallpapers.core.storage.database.room.dao;

import androidx.room.Dao;

/** The database's page access; nothing in the app reads or writes through it. */
@Dao
public interface PageDao {
}
