/*
 * Drives EventLogger.logDownload against a local stub server. It checks that download metrics
 * leave in one post per thirty, and that a batch whose post failed travels with the next one. The
 * io scheduler is replaced by trampoline so io-scheduled work runs at once on the calling thread.
 * The main looper is idled after each burst so posted work ends before the server's request log is
 * read.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.model.ApiConstants;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {
    private StubServer server;

    @After
    public void tearDown() {
        // Puts the real schedulers back for later tests.
        RxJavaPlugins.reset();
        server.stop();
    }

    /**
     * Logs count downloads with ids from w<from>; download(30, 29), for example, logs w30 to w58.
     */
    private static void download(int from, int count) {
        for (int i = from; i < from + count; i++) {
            WallpaperModel model = new WallpaperModel();
            model.setId("w" + i);
            EventLogger.INSTANCE.logDownload(model);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> posts() {
        return server.requests().stream().filter(r -> r.startsWith("POST /wallhashtag/restcache/putmetric"))
                .collect(Collectors.toList());
    }

    @Test
    public void downloadsGoOutInBatchesOfThirtyAndAFailedPostStopsNoLaterBatch() throws Exception {
        server = StubServer.start(0);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ApiConstants.setHost(server.url());
        assertTrue(EventLogger.INSTANCE.isMntEnabled());
        String endpoint = server.url();  // this server, whichever one the logger met first
        // Emptied so events left by earlier tests do not count toward the first thirty.
        EventLogger.INSTANCE.getPendingEvents().clear();
        System.setProperty("tpmonitoring.endpoint", "http://127.0.0.1:1/");  // the first batch fails
        download(0, 30);
        System.setProperty("tpmonitoring.endpoint", endpoint);
        // After 59 events, the first thirty were tried against the unreachable endpoint, and the
        // next twenty-nine have not reached thirty, so this server has seen no post.
        download(30, 29);
        assertTrue(posts().isEmpty());

        // The sixtieth event completes the second batch, which goes out in one post.
        download(59, 1);
        List<String> posts = posts();
        assertEquals(1, posts.size());
        String body = posts.get(0);
        // With limit -1, split keeps trailing empty pieces, so pieces minus one counts the
        // occurrences; 60 means the thirty failed metrics plus the thirty new ones.
        assertEquals(60, body.split("downWallCount", -1).length - 1);  // the failed batch goes along
        assertTrue(body.contains("wallid=w59,") && body.contains("typeDown=down"));
    }
}
