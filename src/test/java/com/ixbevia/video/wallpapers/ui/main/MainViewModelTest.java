/*
 * Checks MainViewModel and the storage helpers that act on it under Robolectric: notification
 * delays by scenario and quiet hours, WorkManager scheduling, best-storage confirmation, origin
 * storage and saving a chosen video. setUp points ApiConstants at a fresh StubServer, builds an
 * in-memory Room database and a view model over a Retrofit service, loads a notify scenario into
 * RemoteConfig, and makes Rx io work run inline so results are ready when each call returns. The
 * tests read results back through the preferences, the static ApiConstants fields, WorkManager and
 * the view model's LiveData. tearDown puts back the Rx hooks and the default time zone that
 * setLocalTime changes, then stops the server and closes the database.
 */
package com.ixbevia.video.wallpapers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import app.config.RemoteConfig;
import app.dialog.SetSoundDialog;
import app.model.ApiConstants;
import app.prefs.SettingsPreferences;
import app.storage.BestStorageTask;
import app.storage.OriginStorageConsumer;
import app.storage.RequestMapper;
import app.storage.SaveResultConsumer;
import app.storage.SaveVideoCallable;
import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.data.model.CommonInfo;
import com.ixbevia.video.wallpapers.data.model.OriginStorage;
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Reflection;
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
public class MainViewModelTest {
    /**
     * Saved because setLocalTime changes the JVM-wide default zone; tearDown restores it so later
     * tests see the real local time.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * The view model writes its counters, flags and paths here, and the tests read them back by
     * key.
     */
    private final SettingsPreferences store = new SettingsPreferences(app, "main-test");
    private StubServer server;
    private AppDatabase db;
    private MainViewModel viewModel;
    /**
     * Handed to RemoteConfig in setUp; the storage test later sets its check URL on this same
     * object before running BestStorageTask.
     */
    private final CommonInfo info = new CommonInfo();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; url() then gives the address to use.
        server = StubServer.start(0);
        // Set before the service is created so API requests go to the stub server.
        ApiConstants.setHost(server.url());
        // Main-thread queries are allowed because Robolectric runs the test on the main thread.
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        viewModel = new MainViewModel(ViewUtils.createService(ViewUtils.createRetrofit(new OkHttpClient())), store, db);
        // Two scenarios split by ';', each a list of steps in hours split by ','. Scenario 0 is 3
        // then 6 hours and scenario 1 is 12 then 24, as the delay test traces.
        info.setScenarioNotify("3,6;12,24");
        RemoteConfig.INSTANCE.updateCommonInfo(info);
        // Work sent to Schedulers.io() runs at once on the calling thread, so each call's results
        // are in place when it returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Rx hooks and the default zone are global, so they are put back before the next test.
        RxJavaPlugins.reset();
        TimeZone.setDefault(zone);
        server.stop();
        db.close();
    }

    /** Makes the local time now hour:minute, through the default time zone. */
    private static void setLocalTime(int hour, int minute) {
        long day = TimeUnit.DAYS.toMillis(1);
        // This is the offset that moves the current UTC time of day to the wanted time, taken
        // modulo a day into 0..24 h; currentTimeMillis() % day is the time since midnight UTC.
        // With 10:00 UTC now, 20:30 gives 10.5 h. With 23:00 UTC now, 0:30 gives -22.5 h, which
        // floorMod turns into 1.5 h.
        long offset = Math.floorMod(TimeUnit.MINUTES.toMillis(hour * 60 + minute) - System.currentTimeMillis() % day, day);
        // Offsets over 12 h are taken a day back so the zone stays within -12..+12 h. With 2:00
        // UTC now, 20:30 is 18.5 h ahead and is used as -5.5 h. The value fits an int, as it is at
        // most 43,200,000 ms.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "test"));
    }

    @Test
    public void notifyDelayAvoidsQuietHoursAndFollowsTheScenarioOfTheSession() {
        setLocalTime(20, 30);
        // First open, scenario 0, first step: 3 hours lands at 23:30, moved 10 hours on to 9:30.
        assertEquals(13, MainViewModel.Companion.calculateNotifyDelay(store, true));
        // The first-open call counted one app open; the Kotlin class argument tells getObject
        // which type to read back.
        assertEquals(1, (int) store.getObject("count_open_app", Reflection.getOrCreateKotlinClass(Integer.class)));
        setLocalTime(0, 30);
        // Same scenario, next step: 6 hours lands at 6:30, moved to 8:30.
        assertEquals(8, MainViewModel.Companion.calculateNotifyDelay(store, false));
        // At 9:30, 24 hours lands at 9:30 the next day and the restarted 12 lands at 21:30. Both
        // are outside the quiet hours, so neither is moved.
        setLocalTime(9, 30);
        // Second open: scenario 1 keeps the step the other scenario had saved, 1 -> 24 hours.
        assertEquals(24, MainViewModel.Companion.calculateNotifyDelay(store, true));
        // Past its last step the scenario starts again.
        assertEquals(12, MainViewModel.Companion.calculateNotifyDelay(store, false));
        // With notifications off, the delay is 0 even for a first open.
        store.setOnNotify(false);
        assertEquals(0, MainViewModel.Companion.calculateNotifyDelay(store, true));
    }

    /**
     * Gives the stored WorkSpec of a unique work, or null when there is none or the first one is
     * not ENQUEUED, so cancelled work reads as null. The DAO query runs through supplyAsync on a
     * pool thread, off the test's main thread, and get() waits for it.
     */
    private WorkSpec spec(String name) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get();
        return infos.isEmpty() || infos.get(0).getState() != WorkInfo.State.ENQUEUED ? null
                : CompletableFuture.supplyAsync(() -> WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao()
                        .getWorkSpec(infos.get(0).getId().toString())).get();
    }

    @Test
    public void notificationsAreScheduledForTheWeekendOrCancelled() throws Exception {
        viewModel.scheduleNotifications();
        WorkSpec weekend = spec("NotificationWeekendWorker");
        // initialDelay is in milliseconds; the weekend worker's first run must be in the future
        // and at most 14 days away.
        assertTrue(weekend.initialDelay > 0 && weekend.initialDelay <= TimeUnit.DAYS.toMillis(14));
        WorkSpec data = spec("DownloadNotificationDataWorker");
        // 10000 ms means the data download starts 10 s after scheduling, and it runs only on a
        // connected network.
        assertEquals(10000, data.initialDelay);
        assertEquals(androidx.work.NetworkType.CONNECTED, data.constraints.getRequiredNetworkType());

        // With notifications off, scheduling again must leave neither unique work enqueued.
        store.setOnNotify(false);
        viewModel.scheduleNotifications();
        assertNull(spec("NotificationWeekendWorker"));
        assertNull(spec("DownloadNotificationDataWorker"));
    }

    @Test
    public void bestStorageIsConfirmedByTwoRunsAndNeverLosesItsHost() throws Exception {
        // The only host, fastest of all, is a "spaces" host without a runner-up; it answers in 5 ms, as a ping of
        // 0 ms counts as failed.
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/", exchange -> {
            try { Thread.sleep(5); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        host.start();
        // The server answers every path with 200 and no body (length -1), so this URL with its
        // spaces1 path only serves to be pinged.
        String url = "http://127.0.0.1:" + host.getAddress().getPort() + "/spaces1";
        info.setCheckVideoStorage(url);
        // The first run only publishes its pick in ApiConstants.bestStorage, the check URL plus
        // /videowalls/; the saved key stays null until a later run agrees.
        new BestStorageTask(viewModel).call();
        String best = url + "/videowalls/";
        assertEquals(best, ApiConstants.bestStorage);
        assertNull(store.getString("key_video_best_storage"));
        // The second run, picking the same host, writes it to key_video_best_storage and leaves
        // key_video_best_storage_tmp empty.
        new BestStorageTask(viewModel).call();
        assertEquals(best, store.getString("key_video_best_storage"));
        assertNull(store.getString("key_video_best_storage_tmp"));
        // stop(0) closes the server at once, without waiting for open exchanges.
        host.stop(0);
    }

    @Test
    public void originStorageAppliesItsStoragesAndLanguage() throws Exception {
        RemoteConfig.setCountryName("DE");
        // apply(0L) yields an Observable over the origin request to StubServer; blockingFirst
        // returns its first item, which is ready at once because io work runs inline.
        OriginStorage origin = ((io.reactivex.Observable<OriginStorage>) new RequestMapper(viewModel).apply(0L)).blockingFirst();
        // A fresh Disposable is put in so the test can later see that the consumer disposed of it.
        viewModel.disposable = io.reactivex.disposables.Disposables.empty();
        new OriginStorageConsumer<>(viewModel).accept(origin);
        // From the response the consumer sets the full storage (server URL plus storage/) and the
        // language for the country (de_DE), and it saves the country.
        assertEquals(server.url() + "storage/", ApiConstants.fullStorage);
        assertEquals("de_DE", ApiConstants.language);
        assertEquals("DE", store.getCountry());
        assertTrue(viewModel.disposable.isDisposed());
        // A null origin must be accepted without throwing.
        new OriginStorageConsumer<>(viewModel).accept(null);
        // RemoteConfig and ApiConstants are static, so the country and language are put back for
        // the tests that follow.
        RemoteConfig.setCountryName(RemoteConfig.DEFAULT);
        ApiConstants.language = RemoteConfig.defaultLang;
    }

    @Test
    public void chosenVideoIsKeptAsTheWallpaperSource() throws Exception {
        File source = new File(app.getCacheDir(), "rain.mp4");
        // Three bytes are enough, since only the copy and its path are checked.
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        // This flag is static; the saved sound setting is expected to follow it.
        SetSoundDialog.soundEnabled = false;
        File saved = (File) new SaveVideoCallable<>(viewModel, source.getPath()).call();
        // The callable returns a new file, not the source.
        assertTrue(saved.exists() && !saved.equals(source));
        // The saved path is stored encrypted and read back decrypted.
        assertEquals(saved.getPath(), store.getDecryptedValue("key_save_video_path"));
        assertFalse(store.isSoundVideo());
        new SaveResultConsumer<>(viewModel).accept(saved);
        // Runs what is queued on the main looper, so anything the consumer posts there is applied
        // before openAppLiveData is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, viewModel.openAppLiveData.getValue());
    }
}
