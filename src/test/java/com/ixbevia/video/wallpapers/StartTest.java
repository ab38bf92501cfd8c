/*
 * Boots the application under Robolectric, points the API host at a stub HTTP server, and drives
 * SplashActivity through its start paths: a saved name, first-run name entry, a failing config
 * with a cached or empty fallback, config values taken from Remote Config, and no network. The
 * looper is paused, so nothing posted to the main thread runs until a test idles it. await and
 * awaitStart interleave real sleeps, which give the server and background threads time, with steps
 * of looper time. Every test gets its own server on a free port in setUp, and tearDown stops it.
 */
package com.ixbevia.video.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import app.config.RemoteConfig;
import app.model.ApiConstants;

import com.ixbevia.video.wallpapers.ui.main.MainActivity;
import com.ixbevia.video.wallpapers.ui.splash.SplashActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

/** The start as Android makes it: App from the manifest, its component, the splash and its config load. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {
    private StubServer server;
    private App app;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, so ApiConstants.setHost must follow with the
        // actual URL or the app would call elsewhere.
        server = StubServer.start(0);
        ApiConstants.setHost(server.url());
        // The cast holds because the manifest names App; the tests reach its injected fields,
        // workerFactory and settingsStore, through it.
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper, in steps of real and looper time, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked once before any sleep, so one that already holds returns at
        // once.
        boolean reached = condition.getAsBoolean();
        // At most 200 rounds of 20 ms of sleep plus 50 ms of looper time, about 4 s real and 10 s
        // looper time, before the assertion fails.
        for (int i = 0; i < 200 && !reached; i++) {
            Thread.sleep(20);
            // Results from background threads are posted to the main looper, which in paused mode
            // runs only when idled here.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            reached = condition.getAsBoolean();
        }
        assertTrue("condition not reached", reached);
    }

    /** The next activity the splash started, taken off the queue, once there is one. */
    private static Intent awaitStart(SplashActivity splash) throws InterruptedException {
        // The one-element array lets the lambda keep the intent it found. getNextStartedActivity
        // removes the intent from the queue, so callers must use the returned value rather than
        // ask again.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = Shadows.shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void appIsInjectedAndSavedNameOpensMainWithExtrasAfterTwoSeconds() throws Exception {
        assertNotNull(app.workerFactory);
        app.settingsStore.setUsername("Alice");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
                new Intent(app, SplashActivity.class).putExtra("wallpaper_id", "7")).setup();
        SplashActivity splash = controller.get();
        // With a saved username the splash hides the name input.
        assertEquals(View.GONE, splash.getDataBinding().nameInput.getVisibility());
        // The config request reaching the server marks the start of the splash's work, from which
        // the minimum delay is measured.
        await(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET /config")));
        // The real sleep lets the config response arrive; the 1 s of looper time that follows
        // stays under the 2 s minimum, so nothing may start yet.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertNull("opened before the 2 s minimum", Shadows.shadowOf(splash).getNextStartedActivity());
        Intent next = awaitStart(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The extra given to the splash is expected to pass through unchanged to MainActivity.
        assertEquals("7", next.getStringExtra("wallpaper_id"));
    }

    @Test
    public void firstRunRefusesAnEmptyNameAndSavesAGivenOne() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.getDataBinding().nameInput.getVisibility());
        // Clicking with an empty field must set an error on the input and save no name.
        splash.getDataBinding().btnProceed.performClick();
        assertNotNull(splash.getDataBinding().nameInput.getError());
        assertNull(app.settingsStore.getUsername());
        splash.getDataBinding().nameInputText.setText("Bob");
        splash.getDataBinding().btnProceed.performClick();
        assertEquals("Bob", app.settingsStore.getUsername());
        awaitStart(splash);
    }

    @Test
    public void failingConfigUsesTheCachedCopyElseRetriesOnceThenTheEmptyFallback() throws Exception {
        app.settingsStore.setUsername("Alice");
        // The test expects a config request to this path to fail, which forces the fallback paths
        // below.
        ApiConstants.WallpaperRequests.setConfigUrl(server.url() + "broken");
        // A cached config is stored encrypted under CONFIG_DATA_APP; the first splash is expected
        // to take urlDefaultWall from it, keeping only the URL after the comma.
        app.settingsStore.putEncryptedValue("CONFIG_DATA_APP", "{\"commonInfo\":{\"urlDefaultWall\":\"a,http://cached/\"}}");
        SplashActivity cached = Robolectric.buildActivity(SplashActivity.class).setup().get();
        awaitStart(cached);
        assertEquals("http://cached/", ApiConstants.WallpaperRequests.getBackupWallUrl());

        app.settingsStore.removeKey("CONFIG_DATA_APP");
        // Requests from the first splash are counted first, so the expected two new ones, the
        // first attempt plus a single retry, are relative to them.
        int before = (int) server.requests().stream().filter(r -> r.startsWith("GET /broken")).count();
        SplashActivity empty = Robolectric.buildActivity(SplashActivity.class).setup().get();
        awaitStart(empty);
        assertEquals(before + 2, server.requests().stream().filter(r -> r.startsWith("GET /broken")).count());
        // With neither a server answer nor a cached copy, the empty fallback leaves scenarioNotify
        // as an empty string.
        assertEquals("", RemoteConfig.getConfig().getScenarioNotify());
    }

    @Test
    public void aConfigWithoutItsValuesTakesThemFromRemoteConfig() throws Exception {
        app.settingsStore.setUsername("Alice");
        ApiConstants.WallpaperRequests.setConfigUrl(server.url() + "originstorage");
        // Clearing the backup URL first means the value checked below must have been set during
        // this start.
        ApiConstants.WallpaperRequests.setBackupWallUrl("");
        awaitStart(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // Remote Config keeps what it fetched for an hour, maybe from an earlier test's server.
        assertTrue(ApiConstants.WallpaperRequests.getBackupWallUrl().matches("http://127.0.0.1:\\d+/backup/"));
    }

    @Test
    public void withoutNetworkTheSplashWaitsAndFetchesTheConfigAgainOnceItReturns() throws Exception {
        app.settingsStore.setUsername("Alice");
        ShadowConnectivityManager network = Shadows.shadowOf(app.getSystemService(ConnectivityManager.class));
        // The connected network info is kept so the test can restore it after the offline phase.
        NetworkInfo connected = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // A null active network is how the splash sees no connection.
        network.setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET /config")));
        Thread.sleep(300);
        // Three seconds of looper time passes the 2 s minimum, yet nothing starts: without network
        // the splash keeps waiting.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());

        network.setActiveNetworkInfo(connected);
        // The connectivity broadcast is what wakes the splash; it is expected to request the
        // config a second time and then open MainActivity.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(MainActivity.class.getName(), awaitStart(splash).getComponent().getClassName());
        assertEquals(2, server.requests().stream().filter(r -> r.startsWith("GET /config")).count());
    }
}
