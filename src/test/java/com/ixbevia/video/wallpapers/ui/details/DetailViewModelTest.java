/*
 * Tests DetailViewModel end to end under Robolectric. Each test starts a StubServer on a free port
 * and points ApiConstants at it. It then builds the view model on a Retrofit service, an in-memory
 * Room database and a SettingsPreferences store, and checks detail paging, video caching,
 * favorites, downloads, home, lock and live wallpapers, the reward gate and hash tag counts. The
 * work finishes off the test thread, so every check goes through await. tearDown puts the static
 * RemoteConfig common info and DetailFragment.downloadCount back, so values set by one test don't
 * reach the next.
 */
package com.ixbevia.video.wallpapers.ui.details;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.room.Room;

import app.ads.loader.AdLoader;
import app.config.RemoteConfig;
import app.core.device.DeviceCheck.WallpaperTarget;
import app.databinding2.PreviewFragmentBinding;
import app.details.actions.DetailFragment;
import app.details.actions.FavoriteClickListener;
import app.details.actions.RewardAdFunction;
import app.details.actions.SetWallpaperFunction;
import app.dialog.SetSoundDialog;
import app.dialog.SetWallpaperDialog;
import app.model.ApiConstants;
import app.prefs.SettingsPreferences;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.data.db.BestHashTags;
import com.ixbevia.video.wallpapers.data.model.CommonInfo;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import stubs.server.StubServer;
import app.util.ViewUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailViewModelTest {
    private StubServer server;
    private AppDatabase database;
    private SettingsPreferences store;
    private DetailViewModel vm;
    /**
     * Robolectric's application for the current test, used for the database, the preferences and
     * the WallpaperManager shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port, and url() reports the one chosen. The host must be set
        // before the Retrofit service below is created, so that requests reach this server.
        server = StubServer.start(0);
        ApiConstants.setHost(server.url());
        // In-memory means each test starts with empty tables. allowMainThreadQueries lets the
        // assertions read the DAOs directly on the test thread.
        database = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        store = new SettingsPreferences(app, "config");
        vm = new DetailViewModel(ViewUtils.createService(ViewUtils.createRetrofit(new OkHttpClient())), database, store);
    }

    @After
    public void tearDown() {
        server.stop();
        database.close();
        // RemoteConfig.INSTANCE lives for the whole process, and the reward test sets a rewarded
        // ad count on it, so a fresh CommonInfo replaces it here.
        RemoteConfig.INSTANCE.updateCommonInfo(new CommonInfo());
        // The reward test sets this static counter to 1, so it is reset for the tests that follow.
        DetailFragment.downloadCount = 0;
    }

    /**
     * Polls at most 500 times, 20 ms apart, which is about 10 seconds. Each round idles the main
     * looper so that posted LiveData values and callbacks run. The final idle and assertTrue turn
     * a timeout into a failed test instead of a silent pass.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /**
     * The id doubles as the name, url is the file name requested from the server, and tags is a
     * comma-separated hash tag string.
     */
    private static WallpaperModel wallpaper(String id, String url, boolean video, String tags) {
        WallpaperModel model = new WallpaperModel();
        model.setId(id);
        model.setName(id);
        model.setUrl(url);
        model.setVideo(video);
        model.setHashTag(tags);
        return model;
    }

    private List<String> ids() {
        return vm.adapter.items.stream().map(WallpaperModel::getId).collect(Collectors.toList());
    }

    /**
     * Returns the bitmap the WallpaperManager shadow holds for FLAG_SYSTEM or FLAG_LOCK. The
     * reward test relies on this being null before anything is set.
     */
    private android.graphics.Bitmap screen(int which) {
        return shadowOf(WallpaperManager.getInstance(app)).getBitmap(which);
    }

    @Test
    public void bundledPagesPutOneVideoAfterEveryFiveImages() throws Exception {
        // With no items set, the bundled pages are read. The expected order is five images, b01 to
        // b05, then video b11, and b12 waits in the remaining wallpapers.
        vm.loadWallpapers();
        await(() -> !vm.adapter.items.isEmpty());
        assertEquals(List.of("b01", "b02", "b03", "b04", "b05", "b11"), ids());
        assertEquals("b12", vm.getRemainingWallpapers().get(0).getId());
    }

    @Test
    public void videoPageDownloadsItsVideo() throws Exception {
        vm.adapter.setItems(List.of(wallpaper("v01", "rain.mp4", true, "nature")));
        // For a video item, the path of the downloaded file is recorded on the model. The length
        // check proves that bytes were written, not just that an empty file was created.
        vm.loadWallpaperAt(0);
        await(() -> vm.adapter.getItem(0).getPathCacheFullVideo() != null);
        assertTrue(new File(vm.adapter.getItem(0).getPathCacheFullVideo()).length() > 0);
    }

    @Test
    public void favoriteToggleIsSavedBothWays() throws Exception {
        WallpaperModel model = wallpaper("w01", "lake.png", false, "nature,water");
        vm.adapter.setItems(List.of(model));
        DetailFragment fragment = new DetailFragment();
        // The listener works through the fragment, so the fragment needs the view model and an
        // inflated binding before the listener is built.
        fragment.setViewModel(vm);
        fragment.setDataBinding((PreviewFragmentBinding) DataBindingUtil.inflate(
                LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme)), R.layout.fragment_detail, null, false, DataBindingUtil.getDefaultComponent()));
        FavoriteClickListener favorite = new FavoriteClickListener(fragment);
        favorite.onClick(null);
        // The first click must insert w01 as a favorite, and the second must clear the flag on the
        // same row.
        await(() -> database.wallpaperDao().findById("w01") != null);
        assertTrue(database.wallpaperDao().findById("w01").isFavorite());
        favorite.onClick(null);
        await(() -> !database.wallpaperDao().findById("w01").isFavorite());
    }

    @Test
    public void downloadSavesTheFileAndTheFlag() throws Exception {
        vm.adapter.setItems(List.of(wallpaper("w01", "lake.png", false, "nature,water")));
        // Code 101 on position 0 starts the download checked below. The download live data reports
        // the same code as the first value of its pair.
        vm.handleAction(101, 0);
        await(() -> vm.getDownloadLiveData().getValue() != null);
        assertEquals(101, (int) vm.getDownloadLiveData().getValue().getFirst());
        // The saved file goes under Pictures/Wallpapers with the url's file name.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Wallpapers/lake.png");
        assertTrue(picture.length() > 0);
        assertTrue(database.wallpaperDao().findById("w01").getHasDownloaded());
        assertTrue(new File(vm.adapter.getItem(0).getPathCacheFull()).exists());
        // The stats request is awaited on its own, because it may reach the server after the
        // download result is posted.
        await(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET /stats/image")));
    }

    @Test
    public void setWallpaperGoesToTheChosenScreens() throws Exception {
        WallpaperModel model = wallpaper("w01", "lake.png", false, "nature");
        // One model is set on every target in turn. Before each call, the result is cleared and
        // the current home and lock bitmaps are kept as a baseline. A screen counts as changed
        // when its bitmap is a different object.
        for (WallpaperTarget target : WallpaperTarget.values()) {
            android.graphics.Bitmap home = screen(WallpaperManager.FLAG_SYSTEM), lock = screen(WallpaperManager.FLAG_LOCK);
            vm.getSetWallpaperResult().setValue(null);
            vm.setWallpaper(model, target, false);
            await(() -> vm.getSetWallpaperResult().getValue() != null);
            // Every target except LOCK must change home, and every target except HOME must change
            // lock, so any other target changes both.
            assertEquals(target != WallpaperTarget.LOCK, screen(WallpaperManager.FLAG_SYSTEM) != home);
            assertEquals(target != WallpaperTarget.HOME, screen(WallpaperManager.FLAG_LOCK) != lock);
        }
    }

    @Test
    public void videoBecomesTheLiveWallpaperWithItsSound() throws Exception {
        // A three-byte temp file is the cached video. The copy saved under key_save_video_path is
        // later compared with it byte for byte.
        File video = File.createTempFile("rain", ".mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        WallpaperModel model = wallpaper("v01", "rain.mp4", true, "nature");
        model.setPathCacheFullVideo(video.getPath());
        // SetSoundDialog.soundEnabled is static. With it on, the store is expected to report sound
        // for the video afterwards.
        SetSoundDialog.soundEnabled = true;
        vm.setWallpaper(model, WallpaperTarget.HOME, false);
        await(() -> vm.getSetWallpaperResult().getValue() != null);
        // A video is not written as a bitmap. Instead, the system live wallpaper chooser is
        // started for the component named by DetailViewModel.LIVE_WALLPAPER.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        ComponentName service = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(DetailViewModel.LIVE_WALLPAPER, service.getClassName());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(store.getString("key_save_video_path")).toPath()));
        assertTrue(store.isSoundVideo());

        String saved = store.getString("key_save_video_path");  // a copy that fails keeps the saved video
        // The ".gone" suffix names a file that doesn't exist. The test expects the failure
        // message, no new activity, and the saved path and file left as they were.
        model.setPathCacheFullVideo(video.getPath() + ".gone");
        vm.setWallpaper(model, WallpaperTarget.HOME, false);
        await(() -> vm.messageState.getValue() != null);
        assertEquals(R.string.setting_wallpaper_failed, vm.messageState.getValue());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(saved, store.getString("key_save_video_path"));
        assertTrue(new File(saved).exists());

        WallpaperModel mine = wallpaper("mine", video.getPath(), true, "");  // a device video is recorded in place
        mine.setFromLocalStorage(true);
        vm.setWallpaper(mine, WallpaperTarget.HOME, false);
        // A local-storage video's own path is stored unchanged. Setting the downloaded video again
        // then replaces that path, and the device file must not be deleted as if it were an old
        // saved copy.
        await(() -> video.getPath().equals(store.getString("key_save_video_path")));
        model.setPathCacheFullVideo(video.getPath());
        vm.setWallpaper(model, WallpaperTarget.HOME, false);
        await(() -> !video.getPath().equals(store.getString("key_save_video_path")));
        assertTrue(video.exists());  // and stays when the next one is set
    }

    @Test
    public void rewardGateSetsTheWallpaperOnlyAfterTheReward() throws Exception {
        CommonInfo info = new CommonInfo();
        info.setRewardedAdCount(1);
        // The remote rewarded ad count and the static downloadCount are both set to 1, so choosing
        // a screen must ask for a reward before anything is set.
        RemoteConfig.INSTANCE.updateCommonInfo(info);
        DetailFragment.downloadCount = 1;
        WallpaperModel model = wallpaper("w01", "lake.png", false, "nature");
        vm.adapter.setItems(List.of(model));
        DetailFragment fragment = new DetailFragment();
        fragment.setViewModel(vm);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        // Connects AdLoader to this activity and fragment: a reward request shows the rewarded ad
        // on the activity, and an earned reward goes to the fragment's host.
        AdLoader.rewardListener = new AdLoader.RewardListener() {
            @Override
            public void onRewardRequested(boolean explain, String placement) {
                AdLoader.INSTANCE.showRewardedAd(activity, placement);
            }

            @Override
            public void onRewardEarned(String placement) {
                fragment.host.onRewardEarned(placement);
            }
        };
        // The dialog receives a reward function and a set function for the same fragment and
        // model. Choosing HOME must go through the reward function first.
        SetWallpaperDialog.Companion.show(SetWallpaperDialog.companion, activity.getSupportFragmentManager(), null,
                new RewardAdFunction(fragment, model), new SetWallpaperFunction(fragment, model), 0);
        shadowOf(Looper.getMainLooper()).idle();
        SetWallpaperDialog.instance.choose(SetWallpaperDialog.HOME);
        // A fixed 300 ms wait, because nothing signals that no work was started. Both the result
        // and the home bitmap must still be empty after it.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(vm.getSetWallpaperResult().getValue());
        assertNull(screen(WallpaperManager.FLAG_SYSTEM));

        // The next rewarded ad grants this item, and showRewardAd then runs the reward path with
        // placement "0".
        RewardedAd.setNextReward(new RewardItem() {
            public String getType() { return "coins"; }
            public int getAmount() { return 1; }
        });
        AdLoader.showRewardAd(true, "0");
        await(() -> vm.getSetWallpaperResult().getValue() != null);
        assertNotNull(screen(WallpaperManager.FLAG_SYSTEM));
        await(() -> database.wallpaperDao().findById("w01") != null);
        // After the reward, the stored row must record that the reward ad was shown.
        assertTrue(database.wallpaperDao().findById("w01").getHasShownRewardAd());
        // The listener is static and holds this test's activity and fragment, so it is cleared
        // here.
        AdLoader.rewardListener = null;
    }

    @Test
    public void hashTagStatsAreCountedPerTag() throws Exception {
        WallpaperModel model = wallpaper("w01", "lake.png", false, "nature,water");
        // Each call counts every tag of the model once, so two calls give both nature and water a
        // count of 2. The first DAO argument selects images (true) or videos (false), and an image
        // model must not add to the video tags.
        vm.updateHashTags(model);
        await(() -> database.hashTagDao().getBestHashTag(true, "water") != null);
        vm.updateHashTags(model);
        await(() -> database.hashTagDao().getBestHashTag(true, "water").getCount() == 2);
        assertEquals(2, database.hashTagDao().getBestHashTag(true, "nature").getCount());
        assertFalse(database.hashTagDao().getTopHashTags(false, 3).contains("nature"));
    }

    @Test
    public void relatedWallpapersOfTheBestHashTagsAreAppended() throws Exception {
        // Seeds nature and city as image tags and fire as a video tag. The stored "nature,city"
        // shows that nature ranks ahead of city.
        database.hashTagDao().insertAll(new BestHashTags("nature", true, 2, 1), new BestHashTags("city", true, 1, 1), new BestHashTags("fire", false, 1, 1));
        vm.adapter.setItems(List.of(wallpaper("b01", "lake.png", false, "nature")));
        // The live wallpaper feature is declared present before the load, and the expected list
        // then includes the video v02.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true);
        vm.loadRelatedWallpapers(false);  // the first related load of a detail opened on a list reads the best tags
        await(() -> vm.adapter.items.size() > 1);
        assertEquals(List.of("b01", "w01", "w02", "w03", "w04", "w10", "v02"), ids());  // the slot after five images holds a video of the video tags
        assertEquals("nature,city", store.getString("best_hash_tags_image"));
        // The comma between the tags is URL-encoded as %2C in the query.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/serverinfo?tags=nature%2Ccity")));
    }
}
