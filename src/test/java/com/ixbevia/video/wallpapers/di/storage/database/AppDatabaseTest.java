/*
 * Checks the Room DAOs of AppDatabase against a fresh in-memory database that setUp creates and
 * tearDown closes. Main-thread queries are allowed, so DAO calls run synchronously on the test
 * thread. The tests cover wallpaper favourite and download flags, both through the DAO and through
 * the query and callable classes used with RxRoom, the ranking of best hashtags with blocked tags
 * kept apart, and search history order and deletion by query.
 */
package com.ixbevia.video.wallpapers.di.storage.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.dao.FavoriteWallpapersQuery;
import app.database.dao.UpdateFavoriteCallable;
import app.database.dao.WallpaperDao;
import app.storage.dao.SaveSearchHistory;
import app.storage.dao.SearchHistoryDao;
import app.storage.dao.SearchHistoryQuery;
import app.video.wallpapers.core.storage.database.room.dao.HashTagDao;
import com.ixbevia.video.wallpapers.data.db.BestHashTags;
import com.ixbevia.video.wallpapers.data.db.BlockedHashTag;
import com.ixbevia.video.wallpapers.data.model.SearchHistoryModel;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.Completable;
import io.reactivex.subscribers.TestSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase database;

    @Before
    public void setUp() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        database.close();
    }

    /**
     * Builds a model with only an id and a URL derived from it, e.g. "w01" gets "w01.png"; every
     * other field keeps its default.
     */
    private static WallpaperModel wallpaper(String id) {
        WallpaperModel model = new WallpaperModel();
        model.setId(id);
        model.setUrl(id + ".png");
        return model;
    }

    private static List<String> ids(List<WallpaperModel> wallpapers) {
        return wallpapers.stream().map(WallpaperModel::getId).collect(Collectors.toList());
    }

    @Test
    public void favoriteAndDownloadFlagsAreStoredAndListed() throws Exception {
        WallpaperDao dao = database.wallpaperDao();
        WallpaperModel first = wallpaper("w01");
        first.setFavorite(true);
        dao.insertWallpaper(first, wallpaper("w02")).blockingAwait();
        // The query takes one argument; bindLong fills the 1-based slot 1 with 1, which selects
        // favourites.
        RoomSQLiteQuery favorites = RoomSQLiteQuery.acquire("SELECT * FROM Wallpaper WHERE isFavorite = ?", 1);
        favorites.bindLong(1, 1);
        // The Flowable watches the Wallpaper table and runs the query again on each change to it;
        // false means the query is not run inside a transaction.
        TestSubscriber<List<WallpaperModel>> listed = RxRoom.createFlowable(dao.database, false, new String[]{"Wallpaper"},
                new FavoriteWallpapersQuery(dao, favorites)).test();
        // The first emission is the query result at subscription, when only w01 is a favourite.
        listed.awaitCount(1);
        assertEquals(List.of("w01"), ids(listed.values().get(0)));

        // Marking w02 through the callable changes the watched table, so a second emission lists
        // both wallpapers.
        Completable.fromCallable(new UpdateFavoriteCallable(dao, true, "w02")).blockingAwait();
        listed.awaitCount(2);
        assertEquals(List.of("w01", "w02"), ids(listed.values().get(1)));
        // Disposing before the direct DAO updates below stops the Flowable from emitting on those
        // changes.
        listed.dispose();

        // update(true, id) sets the downloaded flag, as the getById check shows, not the favourite
        // one.
        dao.update(true, "w02").blockingAwait();
        dao.updateFavorite(false, "w01");
        assertTrue(dao.getById("w02").getHasDownloaded());
        assertFalse(dao.findById("w01").isFavorite());
        assertFalse(dao.findById("w01").getHasDownloaded());
        // An id that was never inserted yields null rather than an exception.
        assertNull(dao.findById("w03"));
    }

    @Test
    public void bestHashTagsAreTheMostTakenNotBlocked() {
        HashTagDao dao = database.hashTagDao();
        // On an empty table both hashtag queries return the string "none".
        assertEquals("none", dao.getBestHashTags(true, 3));
        assertEquals("none", dao.findBestHashTag(true, 3));
        // Counts as inserted: sea 2, city 5 and sky 2 under true, and fire 9 under false, which is
        // the only tag in its group.
        dao.insertAll(new BestHashTags("sea", true, 2, 100), new BestHashTags("city", true, 5, 50),
                new BestHashTags("sky", true, 2, 300), new BestHashTags("fire", false, 9, 10));
        BestHashTags sea = dao.getBestHashTag(true, "sea");
        // Raising sea to 6 puts it ahead of city at 5.
        sea.setCount(6);
        dao.update(sea);
        // Tags come joined by commas, highest count first and cut to the limit; a limit of 5
        // returns all three tags of the group.
        assertEquals("sea,city", dao.getBestHashTags(true, 2));
        assertEquals("sea,city,sky", dao.getBestHashTags(true, 5));
        assertEquals("fire", dao.findBestHashTag(false, 3));
        // findBestHashTag returns one of the top tags within the limit, not necessarily the first.
        assertTrue(List.of("sea", "city").contains(dao.findBestHashTag(true, 2)));
        database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO blocked_hash_tags (tag) VALUES ('wall')"));
        assertEquals(List.of("wall"), dao.getBlockedTags());
        // The lookup matches both the flag and the tag; sea exists only under true.
        assertNull(dao.getBestHashTag(false, "sea"));
    }

    @Test
    public void historyIsNewestFirstAndDeletedByQuery() throws Exception {
        SearchHistoryDao dao = database.searchHistoryDao();
        // sea is saved twice but is listed once, at the newest position, ahead of sky and city.
        for (String query : new String[]{"sea", "city", "sky", "sea"}) {
            SearchHistoryModel search = new SearchHistoryModel();
            search.setQuery(query);
            search.setName(query.toUpperCase());
            // nanoTime grows with each pass, so later saves sort first under ORDER BY time DESC.
            search.setTime(System.nanoTime());
            Completable.wrap(new SaveSearchHistory(dao, search).apply(search)).blockingAwait();
        }
        RoomSQLiteQuery last = RoomSQLiteQuery.acquire("SELECT * FROM search_history ORDER BY time DESC LIMIT 20", 0);
        List<SearchHistoryModel> history = RxRoom.createSingle(new SearchHistoryQuery(dao, last)).blockingGet();
        assertEquals(List.of("sea", "sky", "city"), history.stream().map(SearchHistoryModel::getQuery).collect(Collectors.toList()));
        // deleteByQuery and remove both delete by query text, leaving only city.
        dao.deleteByQuery("sky");
        dao.remove("sea");
        RoomSQLiteQuery again = RoomSQLiteQuery.acquire("SELECT * FROM search_history ORDER BY time DESC LIMIT 20", 0);
        assertEquals("CITY", new SearchHistoryQuery(dao, again).call().get(0).getName());
        assertEquals(1, new SearchHistoryQuery(dao, RoomSQLiteQuery.acquire("SELECT * FROM search_history", 0)).call().size());
    }
}
