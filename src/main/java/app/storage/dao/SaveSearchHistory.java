/*
 * An Rx Function that maps any search to a Completable inserting the stored model into the history
 * DAO.
 */
package app.storage.dao;

import com.ixbevia.video.wallpapers.data.model.SearchHistoryModel;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/** Saves a search into the history. */
public final class SaveSearchHistory implements Function<SearchHistoryModel, CompletableSource> {
    public final SearchHistoryDao dao;
    public final SearchHistoryModel model;

    public SaveSearchHistory(SearchHistoryDao dao, SearchHistoryModel model) {
        this.dao = dao;
        this.model = model;
    }

    @Override
    public CompletableSource apply(SearchHistoryModel search) {
        // fromAction defers the insert until subscription, and it inserts the constructor's model
        // whatever search arrives.
        return Completable.fromAction(() -> dao.insert(model));
    }
}
