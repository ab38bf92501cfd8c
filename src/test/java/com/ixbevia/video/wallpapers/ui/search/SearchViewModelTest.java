/*
 * Checks SearchViewModel against a StubServer under Robolectric: trending tags, type-ahead
 * suggestions, search history, and the result grid with its filters and paging. setUp makes io and
 * Android main-thread Rx work run inline but hands computation work to a TestScheduler, so timed
 * steps fire only when a test advances clock. It then builds an in-memory database and an OkHttp
 * client carrying RequestInterceptor, loads the server's config into RemoteConfig, and creates the
 * model. The tests read results straight from the adapters' items and count the requests the
 * server logged.
 */
package com.ixbevia.video.wallpapers.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.config.RemoteConfig;
import app.di.api.RequestInterceptor;
import app.model.ApiConstants;
import app.prefs.SettingsPreferences;
import app.repository.WallpaperRepository;
import app.search.WallpaperFilterAdapter.FilterType;
import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.data.model.ConfigModel;
import com.ixbevia.video.wallpapers.data.model.HashTags;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.ui.custom.CustomGridLayoutManager;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import stubs.server.StubServer;
import app.util.ViewUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchViewModelTest {
    /**
     * This is a virtual clock: timed work on it runs only when a test advances it, so debounce and
     * delay checks are exact and instant.
     */
    private final TestScheduler clock = new TestScheduler();
    private final Context context = RuntimeEnvironment.getApplication();
    private StubServer server;
    private AppDatabase database;
    private SearchViewModel model;

    @Before
    public void setUp() throws Exception {
        // io work runs inline, so requests finish inside the call that starts them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Timed operators given no scheduler use computation, so every such timer waits on clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Results handed to the Android main thread are delivered inline too.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = StubServer.start(0);
        // Set before anything builds a request, so every call goes to the stub server.
        ApiConstants.setHost(server.url());
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        SettingsPreferences store = new SettingsPreferences(context, "config");
        // The client carries the app's RequestInterceptor, fed with the preferences and with this
        // database's cached response DAO.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RequestInterceptor(store, database.cachedResponseDao())).build();
        WallpaperRepository api = ViewUtils.createService(ViewUtils.createRetrofit(client));
        // The config is fetched synchronously and its common info loaded into RemoteConfig before
        // the model exists, so the model starts with the server's settings.
        RemoteConfig.INSTANCE.updateCommonInfo(ConfigModel.Companion.newInstance(
                api.fetchBaseUrl(ApiConstants.WallpaperRequests.getConfigUrl()).blockingGet()).getCommonInfo());
        model = new SearchViewModel(api, store, database);
    }

    @After
    public void tearDown() {
        server.stop();
        database.close();
        // Plugin hooks are global, so they are reset and other tests get the real schedulers.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static List<String> ids(List<WallpaperModel> wallpapers) {
        return wallpapers.stream().map(WallpaperModel::getId).collect(Collectors.toList());
    }

    /**
     * Counts the logged request lines that contain part. The match is by substring, so a bare path
     * also counts requests to it that carry any query.
     */
    private long requests(String part) {
        return server.requests().stream().filter(r -> r.contains(part)).count();
    }

    @Test
    public void trendingTagsHoldTheCoupleTagSecond() {
        model.loadHashTags();
        List<HashTags> tags = model.getTagAdapter().items;
        // the 7 tags of the default gender (male) in random order, the couple tag put in at 1
        assertEquals(8, tags.size());
        assertTrue(tags.get(1).isCouple());
        assertEquals("couple", tags.get(1).getHashTag());
        assertEquals(context.getString(R.string.couple_wallpaper), tags.get(1).getName());
        assertFalse(tags.stream().anyMatch(t -> "flower".equals(t.getHashTag())));
    }

    @Test
    public void typeAheadAsksOnceTheTypingPauses() {
        // Timeline: "c" at 0 ms and "ci" at 150 ms. At 300 ms, 150 ms after the last change,
        // nothing has been sent. By 350 ms one request has gone out, for "ci" only, so "c" is
        // never asked for.
        model.getQueryData().setValue("c");
        clock.advanceTimeBy(150, TimeUnit.MILLISECONDS);
        model.getQueryData().setValue("ci");
        clock.advanceTimeBy(150, TimeUnit.MILLISECONDS);
        assertEquals(0, requests("/hashtags/search"));
        clock.advanceTimeBy(50, TimeUnit.MILLISECONDS);
        assertEquals(1, requests("/hashtags/search?q=ci&"));
        assertEquals(1, requests("/hashtags/search"));
        List<HashTags> rows = model.suggestionAdapter.items;
        assertEquals(1, rows.size());
        assertEquals("city", rows.get(0).getHashTag());
        // This row is a server suggestion, not a history row.
        assertFalse(rows.get(0).isHistory);
    }

    @Test
    public void historyListsTheLast20NewestFirstAndDeletes() throws Exception {
        // Saves 22 entries, 2 more than the list shows; the 3 ms sleep keeps any two saves in
        // different milliseconds.
        for (int i = 0; i < 22; i++) {
            model.saveSearchHistory("q" + i, "name " + i);
            Thread.sleep(3);
        }
        model.getQueryData().setValue("");
        List<HashTags> rows = model.suggestionAdapter.items;
        // The list has 20 rows, newest first: q21 down to q2, so q1 and q0 fall off.
        assertEquals(20, rows.size());
        assertEquals("q21", rows.get(0).getHashTag());
        assertEquals("name 21", rows.get(0).getName());
        assertEquals("q2", rows.get(19).getHashTag());
        assertTrue(rows.get(0).isHistory);

        // Tapping delete on row 0 removes q21 from the list at once, leaving 19 rows headed by
        // q20.
        model.suggestionAdapter.onHistoryClick.invoke(rows.get(0), 0);
        assertEquals(19, model.suggestionAdapter.items.size());
        assertEquals("q20", model.suggestionAdapter.items.get(0).getHashTag());
        SimpleSQLiteQuery saved = new SimpleSQLiteQuery("SELECT * FROM search_history WHERE `query` = ?", new Object[] {"q21"});
        // The database row may go later than the list row, so the test polls up to 250 times, 20
        // ms apart (5 s), until q21 is gone.
        for (int i = 0; i < 250 && !database.searchHistoryDao().query(saved).isEmpty(); i++) Thread.sleep(20);
        assertTrue(database.searchHistoryDao().query(saved).isEmpty());
    }

    @Test
    public void searchPutsOneVideoAfterEachFullRowFiltersAndLoadsMore() {
        // The list gets a 2-column grid before the search; the expected order below follows that
        // row width, with one video after every 2 wallpapers.
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new CustomGridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        list.setAdapter(model.adapter);
        model.performSearch("e", true, false, false, null);
        // Advancing 1 s fires any timed step of the search on the virtual clock.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // page 1 of the wallpapers (6 of 10) with the videos of the query, one after each row of 2
        assertEquals(List.of("w01", "w02", "v01", "w04", "w06", "v02", "w07", "w08", "v03"), ids(model.adapter.items));

        // PHOTO keeps the 6 wallpapers and VIDEO the 3 videos; MIX brings back all 9 in the mixed
        // order.
        model.adapter.setFilter(FilterType.PHOTO);
        assertEquals(List.of("w01", "w02", "w04", "w06", "w07", "w08"), ids(model.adapter.items));
        model.adapter.setFilter(FilterType.VIDEO);
        assertEquals(List.of("v01", "v02", "v03"), ids(model.adapter.items));
        model.adapter.setFilter(FilterType.MIX);
        assertEquals(9, model.adapter.items.size());

        // Loading more asks for page 2 of the images, with the same query and gender.
        model.adapter.getLoadMoreListener().onLoadMore();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(1, requests("/wallpapers?q=e&gender=male&page=2&type=image"));
        // Position 9 onward holds w10 alone, so the total becomes 10.
        assertEquals(List.of("w10"), ids(model.adapter.items).subList(9, 10));  // the pictures' page holds no video again
        // both sides are at their end: a further load asks nothing
        int asked = server.requests().size();
        model.adapter.getLoadMoreListener().onLoadMore();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(asked, server.requests().size());
        assertEquals(10, model.adapter.items.size());
    }

    @Test
    public void autoLoadSearchWithNothingFallsBackToTheBundledTopDownloads() {
        // With the server stopped, every request fails.
        server.stop();
        model.performSearch("Top downloads", true, true, false, null);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // the entry of the user's country (US) in the bundled data
        assertEquals(List.of("w05", "w12", "v01"), ids(model.adapter.items));
    }
}
