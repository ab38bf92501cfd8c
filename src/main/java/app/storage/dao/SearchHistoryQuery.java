/*
 * A Callable that runs a prepared RoomSQLiteQuery once through the DAO's raw query and returns the
 * rows.
 */
package app.storage.dao;

import androidx.room.RoomSQLiteQuery;

import com.ixbevia.video.wallpapers.data.model.SearchHistoryModel;

import java.util.List;
import java.util.concurrent.Callable;

/** Runs a query of the search history; its statement is released after the one run. */
public final class SearchHistoryQuery implements Callable<List<SearchHistoryModel>> {
    public final SearchHistoryDao dao;
    public final RoomSQLiteQuery query;

    public SearchHistoryQuery(SearchHistoryDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<SearchHistoryModel> call() {
        try {
            return dao.query(query);
        } finally {
            // Released even when the query throws, which returns the statement to Room's pool;
            // call must therefore run only once.
            query.release();
        }
    }
}
