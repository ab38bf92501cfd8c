package app.model;

import static org.junit.Assert.assertEquals;

import app.config.RemoteConfig;
import com.ixbevia.video.wallpapers.data.model.CommonInfo;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Checks the URL builders and the addresses derived from the static host in ApiConstants. The host
 * is global state, so the value seen at construction is restored after every test. Further checks
 * cover how remote config lists pick storage hosts and how a couple wallpaper and its inverted
 * copy map onto each other.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiConstantsTest {
    /**
     * Captured before any test changes the host, so tearDown can put the original back and keep
     * other tests unaffected.
     */
    private final ApiConstants requests = ApiConstants.WallpaperRequests;
    private final String host = ApiConstants.getHost();

    @After
    public void tearDown() {
        ApiConstants.setHost(host);
    }

    @Test
    public void buildersTakeGenderPageAndEncodedTags() {
        ApiConstants.setHost("http://127.0.0.1:9/");
        // With a tag present, the category "nature" is left out, and the tag is form-encoded:
        // space becomes +, & becomes %26 and # becomes %23.
        assertEquals("http://127.0.0.1:9/wallpapers?page=2&gender=female&tag=love+%26+%23peace",
                ApiConstants.buildRequest(requests, "2", "female", "nature", "love & #peace", 4));
        // In this call the tag "x" does not appear in the result; only category=cate is kept.
        assertEquals("http://127.0.0.1:9/wallpapers?page=1&gender=male&category=cate",
                ApiConstants.buildRequest$default(requests, "1", "male", "cate", "x", 8));
        assertEquals("http://127.0.0.1:9/wallpapers?q=sea+sky&gender=male&page=1&type=image",
                ApiConstants.buildSearchUrl(requests, "sea sky", "male", 7, true, 12));
        // With 0 the builder uses the hashtag search endpoint and gives only the query and gender,
        // with no page or type.
        assertEquals("http://127.0.0.1:9/hashtags/search?q=sea&gender=male",
                ApiConstants.buildSearchUrl(requests, "sea", "male", 0, true, 4));
        assertEquals("http://127.0.0.1:9/wallpapers?tag=city&gender=male&page=3&type=video",
                requests.listUrl("city", "male", 3, false, true));
        assertEquals("http://127.0.0.1:9/moreapps?gender=female", ApiConstants.forGender(ApiConstants.moreAppsPath, "female"));
    }

    @Test
    public void everyAddressFollowsTheHostAndTheConfigStorages() {
        ApiConstants.setHost("http://10.0.2.2:8081");
        assertEquals("http://10.0.2.2:8081/country", ApiConstants.url);
        assertEquals("http://10.0.2.2:8081/videowalls/", requests.getBestStorage());
        WallpaperModel video = new WallpaperModel();
        video.setUrl("rain.mp4");
        video.setVideo(true);
        // For a video, these flags pick the jpg thumbnail under storage/thumb; the next call picks
        // the full file under videowalls, and the fail-thumb switches to backup/thumb.
        assertEquals("http://10.0.2.2:8081/storage/thumb/rain.jpg", video.toUrl(false, true, false));
        assertEquals("http://10.0.2.2:8081/videowalls/rain.mp4", video.toUrl(false, false, true));
        assertEquals("http://10.0.2.2:8081/backup/thumb/rain.jpg", video.getUrlFailThumb(video.toUrl(false, false, false)));

        CommonInfo info = new CommonInfo();
        info.setUrlDefaultWall("http://a/walls/,http://b/walls/");
        info.setCheckVideoStorage("http://cdn1,http://cdn2");
        RemoteConfig.INSTANCE.updateCommonInfo(info);
        // After the config update, refreshUrls recomputes the addresses; the first entry of each
        // comma list wins, and the video host gets "/videowalls/" appended.
        requests.refreshUrls();
        assertEquals("http://a/walls/", ApiConstants.fullStorage);
        assertEquals("http://cdn1/videowalls/", requests.getBestStorage());
        // Resets the shared config so later tests see the default storages again.
        RemoteConfig.INSTANCE.updateCommonInfo(new CommonInfo());
    }

    @Test
    public void coupleCopiesMirrorEachOther() {
        WallpaperModel heart = new WallpaperModel();
        heart.setId("w05");
        heart.setUrl("heart.png");
        // Inverting appends "_inv" to the id and before the file extension of the url, keeps the
        // original as the real id, and a second inversion gives back an equal model.
        WallpaperModel inverted = heart.invert();
        assertEquals("w05_inv", inverted.getId());
        assertEquals("w05", inverted.getRealId());
        assertEquals("heart_inv.png", inverted.getUrl());
        assertEquals(heart, inverted.invert());
    }
}
