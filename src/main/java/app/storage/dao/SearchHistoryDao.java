/*
 * Room DAO for the search_history table. Room generates the insert, the delete by exact query and
 * the raw query; remove forwards to the delete.
 */
package app.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.ixbevia.video.wallpapers.data.model.SearchHistoryModel;

import java.util.List;

/** The searches the user made. */
@Dao
public abstract class SearchHistoryDao {
    /** Saves a search; one made before is replaced, so it moves to its new time. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(SearchHistoryModel search);

    /**
     * query is backquoted because QUERY is an SQLite keyword; a query with no match deletes
     * nothing.
     */
    @Query("DELETE FROM search_history WHERE `query` = :query")
    public abstract void deleteByQuery(String query);

    public void remove(String query) {
        deleteByQuery(query);
    }

    /** The searches a query of the search_history table selects. */
    @RawQuery
    public abstract List<SearchHistoryModel> query(SupportSQLiteQuery query);
}
