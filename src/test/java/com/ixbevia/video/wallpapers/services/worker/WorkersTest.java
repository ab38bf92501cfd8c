/*
 * Runs each WorkManager worker of the app through App.workerFactory on a single-thread executor,
 * against a stub server and an in-memory database that setUp injects into the app component. setUp
 * also fixes the notification and wallpaper-change scenarios in RemoteConfig and marks the process
 * as background. Tests then check posted notifications and their launch intents, stored data, the
 * delay each worker rescheduled itself with in WorkManager's own database, and playlist and
 * wallpaper state. setLocalTime sets the time of day by replacing the default time zone, which
 * tearDown restores.
 */
package com.ixbevia.video.wallpapers.services.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;

import androidx.room.Room;
import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import analytics.EventLogger;
import app.config.RemoteConfig;
import app.databinding.AppComponent;
import app.model.ApiConstants;
import app.prefs.SettingsStore;
import app.video.VideoStore;
import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.data.db.BestHashTags;
import com.ixbevia.video.wallpapers.data.db.CachedResponse;
import com.ixbevia.video.wallpapers.data.model.CommonInfo;
import com.ixbevia.video.wallpapers.data.model.NotifyModel;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.ui.splash.SplashActivity;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import kotlin.jvm.internal.Reflection;
import stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each worker built by the app's worker factory and run on a background thread, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {
    /**
     * Saved at construction so tearDown can undo any setLocalTime change.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * The workers' background executor; delayOf also uses it to read WorkManager's database away
     * from the test thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private StubServer server;
    private App app;
    private SettingsStore store;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        ApiConstants.setHost(server.url());
        app = (App) RuntimeEnvironment.getApplication();
        store = app.settingsStore;
        // The app's component hands this in-memory database to every worker.
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        ((AppComponent) app.generatedComponent()).appDatabase = db;
        CommonInfo info = new CommonInfo();
        // The tests expect delays drawn from these lists: 3 and then 6 hours for the hashtag
        // worker, 72 and then 168 hours for the wallpaper reminder.
        info.setScenarioNotify("3,6;12,24");
        info.setScenarioChangedWallpaper("24,72,168;48,120");
        RemoteConfig.INSTANCE.updateCommonInfo(info);
        // Tests start in the background, where the notification workers post; a test switches to
        // foreground only to check the other case.
        setForeground(false);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        executor.shutdownNow();
        if (server != null) server.stop();
        db.close();
    }

    private Result run(Class<?> type) throws Exception {
        // A random id, no input and no tags, run attempt 0, the test executor for the work itself
        // and WorkManager's task executor; the progress and foreground updaters are null.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, executor, WorkManagerImpl.getInstance(app).getWorkTaskExecutor(),
                app.workerFactory, null, null);
        // The factory builds the worker from its class name; the result future is awaited for up
        // to 30 s and throws on timeout.
        return app.workerFactory.createWorker(app, type.getName(), params).startWork().get(30, TimeUnit.SECONDS);
    }

    private void setForeground(boolean foreground) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        // IMPORTANCE_CACHED is what makes the app's process count as not in the foreground.
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
    }

    /** Makes the local time now hour:minute, through the default time zone. */
    static void setLocalTime(int hour, int minute) {
        long day = TimeUnit.DAYS.toMillis(1);
        // The offset is how far target local time is ahead of the current UTC time of day, kept in
        // [0, day) by floorMod. E.g. at 08:00 UTC a target of 10:30 gives 2.5 h; at 22:00 UTC the
        // same target gives 12.5 h.
        long offset = Math.floorMod(TimeUnit.MINUTES.toMillis(hour * 60 + minute) - System.currentTimeMillis() % day, day);
        // Offsets over half a day are folded back, so 12.5 h becomes -11.5 h; SimpleTimeZone has
        // no daylight saving, so the offset holds all day.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "test"));
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The launch intent of the notification titled so. */
    private Intent opened(String title) {
        // Takes the first notification with that title; orElseThrow fails the test if none was
        // posted.
        Notification notification = notifications().stream()
                .filter(n -> title.equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().orElseThrow();
        // The notification's PendingIntent keeps the intent it will launch; every notification
        // here is expected to open the splash.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private long delayOf(String uniqueName) throws Exception {
        // The first work item under the unique name must be ENQUEUED, showing the worker
        // rescheduled itself.
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueName).get();
        assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
        String id = infos.get(0).getId().toString();
        // initialDelay on the stored work spec, in milliseconds, is the delay the worker chose for
        // its next run.
        return executor.submit(() -> WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(id).initialDelay).get();
    }

    @Test
    public void notificationDataIsStoredAndEachNewOnePostedOnce() throws Exception {
        assertEquals(Result.success(), run(DownloadNotificationDataWorker.class));
        // The downloaded notifications are kept in the settings store; n1 and n2 are expected in
        // that order.
        List<NotifyModel> stored = DownloadNotificationDataWorker.stored(store);
        assertEquals(List.of("n1", "n2"), stored.stream().map(NotifyModel::getId).collect(Collectors.toList()));

        assertEquals(Result.success(), run(NotificationOnlineWorker.class));
        assertEquals(2, notifications().size());
        Intent intent = opened("New nature wallpapers");
        assertTrue(intent.getStringExtra("DATA").contains("\"id\":\"w01\""));
        assertEquals("NotificationOnlineWorker", intent.getStringExtra("ACTION"));
        // Running again posts nothing new: each notification is shown only once.
        run(NotificationOnlineWorker.class);
        assertEquals(2, notifications().size());
    }

    @Test
    public void withoutServerTheStoredNotificationsStandIn() throws Exception {
        run(DownloadNotificationDataWorker.class);
        // With the server stopped the download worker asks for a retry, but the notifications
        // stored by the first run still feed the online worker.
        server.stop();
        server = null;
        assertEquals(Result.retry(), run(DownloadNotificationDataWorker.class));
        assertEquals(Result.success(), run(NotificationOnlineWorker.class));
        assertEquals(2, notifications().size());
        assertEquals("NotificationOnlineWorker", opened("Live wallpapers").getStringExtra("ACTION"));
    }

    @Test
    public void weeklyNotificationTakesTurnsAndComesBackAWeekLater() throws Exception {
        run(DownloadNotificationDataWorker.class);
        assertEquals(Result.success(), run(NotificationWorker.class));
        assertEquals("NotificationWeekendWorker", opened("New nature wallpapers").getStringExtra("ACTION"));
        // last_time_notify is stored as a Long and read back by its Kotlin class; any positive
        // value shows the worker recorded when it notified.
        assertTrue((Long) store.getObject("last_time_notify", Reflection.getOrCreateKotlinClass(Long.class)) > 0);
        // The weekly worker reschedules itself a full seven days ahead.
        assertEquals(TimeUnit.DAYS.toMillis(7), delayOf("NotificationWeekendWorker"));
        // The second run shows the other notification, so the weekly one takes turns between the
        // stored entries.
        run(NotificationWorker.class);
        assertTrue(opened("Live wallpapers").getStringExtra("DATA").contains("\"id\":\"v01\""));
    }

    @Test
    public void hashTagNotificationFallsBackToAllWallpapersAndReschedules() throws Exception {
        // 10:30 local time, inside the day, so the delays below are expected unshifted.
        setLocalTime(10, 30);
        // No wallpaper has this tag: the mapper asks for every wallpaper of the gender.
        db.hashTagDao().insertAll(new BestHashTags("zzz", true, 5, 0.0));
        assertEquals(Result.success(), run(NotificationHashTagsWorker.class));
        Intent intent = opened("New #zzz wallpapers for you");
        assertTrue(intent.getStringExtra("DATA").contains("\"id\":\"w01\""));
        assertEquals("NotificationHashTagsWorker", intent.getStringExtra("ACTION"));
        // The wallpaper named in the notification is also saved as a thumbnail.
        assertNotNull(db.thumbnailDao().findById("w01"));
        // The first run takes the first hashtag delay, 3 hours.
        assertEquals(TimeUnit.HOURS.toMillis(3), delayOf("NotificationHashTagsWorker"));

        // In the foreground no notification is posted, yet the next wallpaper is still saved and
        // the delay moves on to 6 hours.
        setForeground(true);
        run(NotificationHashTagsWorker.class);
        assertEquals(1, notifications().size());
        assertNotNull(db.thumbnailDao().findById("w02"));
        assertEquals(TimeUnit.HOURS.toMillis(6), delayOf("NotificationHashTagsWorker"));
    }

    @Test
    public void unchangedWallpaperReminderAdvancesItsScenarioOutOfTheNight() throws Exception {
        setLocalTime(23, 30);
        assertEquals(Result.success(), run(LastTimeChangedWallpaperWorker.class));
        assertTrue(opened(app.getString(R.string.unused_notification_title)).getStringExtra("DATA").contains("\"id\":\"w01\""));
        // The scenario index advances from 0 to 1 after a reminder.
        assertEquals(1, store.getScenarioChangedWallpaperIndex());
        // 72 hours on is 23:30 again: four hours earlier.
        assertEquals(TimeUnit.HOURS.toMillis(68), delayOf(LastTimeChangedWallpaperWorker.TAG));

        // At 10:30, 168 hours ahead is still daytime, so the delay stays whole and the index moves
        // to 2.
        setLocalTime(10, 30);
        run(LastTimeChangedWallpaperWorker.class);
        assertEquals("w02", new com.google.gson.Gson().fromJson(
                opened("Same wallpaper for 3 days?").getStringExtra("DATA"), WallpaperModel.class).getId());
        assertEquals(2, store.getScenarioChangedWallpaperIndex());
        assertEquals(TimeUnit.HOURS.toMillis(168), delayOf(LastTimeChangedWallpaperWorker.TAG));
    }

    @Test
    public void loggerSendsThePendingMetrics() throws Exception {
        // The metrics endpoint is read from this system property, so the logger's requests reach
        // the stub server.
        System.setProperty("tpmonitoring.endpoint", server.url());
        EventLogger.INSTANCE.getPendingNames().add("w01");
        EventLogger.INSTANCE.getPendingEvents().add(new EventLogger.LogEvent("viewCount", "w01", 1, "view", "image"));
        assertEquals(Result.success(), run(LoggerWorker.class));
        assertTrue(EventLogger.INSTANCE.getPendingEvents().isEmpty());
        assertFalse(EventLogger.INSTANCE.getPendingNames().contains("w01"));
        // The request must carry the putmetric call and the pending wallpaper id; both pending
        // lists are emptied afterwards.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("putmetric") && r.contains("wallid=w01")));
    }

    @Test
    public void playlistChangeSetsTheNextImageOnTheChosenScreen() throws Exception {
        // Rows are id, URL and whether the entry is a video; all three are marked downloaded so
        // the worker can use them without fetching.
        for (String[] row : new String[][]{{"w01", "lake.png", "false"}, {"v01", "rain.mp4", "true"}, {"w02", "forest.png", "false"}}) {
            WallpaperModel model = new WallpaperModel();
            model.setId(row[0]);
            model.setUrl(row[1]);
            model.setVideo(Boolean.parseBoolean(row[2]));
            model.setHasDownloaded(true);
            db.thumbnailDao().insert(model);
        }
        store.setCurrentPlaylistIndex(1);
        // Screen type 2 is expected to set the lock screen only, leaving the system wallpaper
        // empty.
        store.putObject("wallpaper_screen_type", 2);
        assertEquals(Result.success(), run(PeriodicWallpaperChangeWorker.class));
        WallpaperManager manager = WallpaperManager.getInstance(app);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(2, store.getCurrentPlaylistIndex());
        run(PeriodicWallpaperChangeWorker.class);
        // From index 1 the first run moves the index to 2, and the second run brings it back to 1.
        assertEquals(1, store.getCurrentPlaylistIndex());
    }

    @Test
    public void clearDataDeletesTheCachedVideosAndAnswers() throws Exception {
        // cacheDir is a lazy value; its directory may not exist yet, hence mkdirs.
        File video = new File(VideoStore.cacheDir.getValue(), "rain.mp4");
        video.getParentFile().mkdirs();
        video.createNewFile();
        assertTrue(video.exists());
        File live = new File(VideoStore.cacheDir.getValue(), "fire.mp4");
        live.createNewFile();
        // The file saved under this key must survive the clearing while other cached videos are
        // deleted.
        store.putString("key_save_video_path", live.getPath());  // the live wallpaper's video
        // Cached answers in the database are expected to be removed along with the files.
        db.cachedResponseDao().insert(new CachedResponse("url", "{}", 1L));
        assertEquals(Result.success(), run(ClearDataWorker.class));
        assertFalse(video.exists());
        assertTrue(live.exists());
        assertNull(db.cachedResponseDao().find("url"));
    }
}
