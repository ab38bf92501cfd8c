/*
 * Exercises the Retrofit service against a local stub server. Before each test the server starts
 * on a free port and the global host is pointed at it. A fresh in-memory Room database backs the
 * interceptor's response cache, and the service is built on an OkHttp client that carries that
 * interceptor and the "config" preferences. The tests cover text and config answers, paged lists,
 * posts and pings recorded by the server, the cache's request counts, and HTTP and connection
 * failures. tearDown stops the server and closes the database but leaves the host as the last
 * setUp set it.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.room.Room;

import app.di.api.RequestInterceptor;
import app.model.ApiConstants;
import app.prefs.SettingsPreferences;
import com.ixbevia.video.wallpapers.data.api.ResponseModel;
import com.ixbevia.video.wallpapers.data.model.ConfigModel;
import com.ixbevia.video.wallpapers.data.model.OriginStorage;
import com.ixbevia.video.wallpapers.data.model.ServerInfoModel;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import stubs.server.StubServer;
import app.util.ViewUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperRepositoryTest {
    private StubServer server;
    private AppDatabase database;
    private WallpaperRepository api;
    private final ApiConstants requests = ApiConstants.WallpaperRequests;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so the host must be read from server.url()
        // after start.
        server = StubServer.start(0);
        ApiConstants.setHost(server.url());
        Context context = RuntimeEnvironment.getApplication();
        // Main-thread queries are allowed because the blockingGet calls run on the test thread and
        // reach the database through the interceptor.
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        SettingsPreferences store = new SettingsPreferences(context, "config");
        // The interceptor gets the cache DAO; the caching test below counts server hits to see
        // when that cache answers.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RequestInterceptor(store, database.cachedResponseDao())).build();
        api = ViewUtils.createService(ViewUtils.createRetrofit(client));
    }

    @After
    public void tearDown() {
        server.stop();
        database.close();
    }

    private static List<String> ids(List<WallpaperModel> wallpapers) {
        return wallpapers.stream().map(WallpaperModel::getId).collect(Collectors.toList());
    }

    @Test
    public void textAndConfigAnswers() {
        // resolveUrl returns the response body as text; the country endpoint answers "US".
        assertEquals("US", api.resolveUrl(requests.url).blockingGet());
        ConfigModel config = ConfigModel.Companion.newInstance(api.fetchBaseUrl(requests.getConfigUrl()).blockingGet());
        assertEquals("couple", config.getCommonInfo().getHashTagCouple());
        // The storage list in the config is built from the stub server's own address, so it
        // changes with the chosen port.
        assertEquals(server.url() + "cdn1," + server.url() + "cdn2", config.getCommonInfo().getCheckVideoStorage());
        // Rewrites the configstorage path segment to the configstorageeu variant; the answer must
        // still be a config containing commonInfo.
        String origin = ApiConstants.originUrl.replace("/configstorage/", "/configstorageeu/");
        assertTrue(api.resolveUrl(origin).blockingGet().contains("commonInfo"));
    }

    @Test
    public void wallpaperPagesFollowGenderTagCategoryAndPage() {
        ResponseModel<List<WallpaperModel>> first = api.fetchWallpapers(ApiConstants.buildRequest("1", "male", null, null)).blockingGet();
        // The first male page holds six ids, w05 is not among them, and hasNext is true.
        assertEquals(List.of("w01", "w02", "w03", "w04", "w06", "w07"), ids(first.getData()));
        assertTrue(first.getHasNext());
        ResponseModel<List<WallpaperModel>> last = api.fetchWallpapers(ApiConstants.buildRequest("3", "male", null, null)).blockingGet();
        assertEquals(List.of("v03"), ids(last.getData()));
        assertFalse(last.getHasNext());
        // The couple hashtag for female gives exactly w05 and w06.
        assertEquals(List.of("w05", "w06"), ids(api.fetchWallpapers(ApiConstants.buildHashTagUrl("couple", "female", 1)).blockingGet().getData()));
        // The fourth item of the city category must be a video with sound.
        WallpaperModel video = api.getCategoryByID("city", 1).blockingGet().getData().get(3);
        assertTrue(video.isVideo() && video.isContainSound());
        assertEquals(4, api.getAll().blockingGet().size());
        ServerInfoModel info = api.getListWallpapers(requests.countryServerUrl + "?country=DE&page=2").blockingGet();
        assertEquals("de", info.getServerInfo().get(0).getCountry());
        assertEquals("3", info.getServerInfo().get(0).getPageId());  // the next page
        assertEquals(6, info.getServerInfo().get(0).getWallpapers().size());
    }

    @Test
    public void listsOfCategoriesTagsAppsAndStorage() {
        assertEquals("nature", api.fetchCategories(ApiConstants.getHost() + "categories?offset=0&limit=2").blockingGet().getData().get(0).getId());
        assertTrue(api.getHashTags(ApiConstants.buildUrl(ApiConstants.hashTagsPath, "male")).blockingGet().getData().get(0).isTopDown());
        assertEquals("Mountains", api.fetchHashTags(requests.buildSearchUrl("moun", "male", 1, true)).blockingGet().getData().get(0).getName());
        assertEquals(5, api.getMoreApp(ApiConstants.forGender(ApiConstants.moreAppsPath, "male")).blockingGet().getData().size());
        // The format takes a locale and a country, and for VN the server answers with lang
        // "vi_VN". The call returns a stream, so blockingFirst takes its first value.
        OriginStorage storage = api.getOriginStorage(String.format(ApiConstants.urlFormat, "en_US", "VN")).blockingFirst();
        assertEquals("vi_VN", storage.getLang());
        assertEquals(2, api.getNotifications(ApiConstants.notifyUrl("male")).blockingGet().getData().size());
    }

    @Test
    public void postsAndPingsAreRecordedAndFilesDownloaded() throws Exception {
        api.sendStats(requests.videoStatsUrl + "id=v01").blockingGet();
        api.sendRequest(requests.requestUrl, "Ann", "blue cats").blockingAwait();
        // The server logs each request as method, path and form body; in the body the space in
        // "blue cats" is sent as %20.
        assertTrue(server.requests().contains("GET /stats/video?id=v01"));
        assertTrue(server.requests().contains("POST /request name=Ann&request=blue%20cats"));
        WallpaperModel rain = new WallpaperModel();
        rain.setUrl("rain.mp4");
        rain.setVideo(true);
        byte[] video = api.getLocalVideo(rain.toUrl(false, false, true)).blockingGet().bytes();
        // An MP4 file carries the box type "ftyp" at bytes 4 to 7, so this shows real video bytes
        // arrived.
        assertEquals("ftyp", new String(video, 4, 4));
    }

    @Test
    public void cachedAnswersStandInWithinTheirTime() {
        String url = ApiConstants.buildHashTagUrl("nature", "male", 1);
        // The first fetch with a max age of 60_000 goes to the server; the second call for the
        // same url within that age is answered from the cache, so only one tag=nature request is
        // logged.
        int pages = api.fetchCached(url, 60_000).blockingGet().getData().size();
        assertEquals(pages, api.getWallpapers(url, 60_000).blockingGet().getData().size());
        assertEquals(1, server.requests().stream().filter(r -> r.contains("tag=nature")).count());
        // A max age of 0 lets no cached answer count, so the fallback fetch reaches the server and
        // the count becomes 2.
        api.fetchFallback(url, 0).blockingGet();
        assertEquals(2, server.requests().stream().filter(r -> r.contains("tag=nature")).count());
        database.cachedResponseDao().clearAll();
        // With the cache table cleared, even a long max age must go to the server, which makes the
        // count 3.
        api.fetchCached(url, 60_000).blockingGet();
        assertEquals(3, server.requests().stream().filter(r -> r.contains("tag=nature")).count());
    }

    @Test
    public void failuresReachTheCaller() {
        try {
            api.fetchWallpapers(ApiConstants.getHost() + "missing").blockingGet();
            fail();
        } catch (HttpException e) {
            // A 404 answer reaches the caller as HttpException with its status code.
            assertEquals(404, e.code());
        }
        // With the server stopped, the synchronous execute cannot connect and throws an
        // IOException.
        server.stop();
        try {
            api.fetchWallpapers(ApiConstants.buildHashTagUrl("city", "male", 1), Collections.emptyMap()).execute();
            fail();
        } catch (java.io.IOException expected) {
            // nothing listens any more
        }
    }
}
