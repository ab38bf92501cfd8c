/*
 * Drives the settings screen reached from the more tab and checks its effects on the settings
 * store, the system wallpaper, stopped services, started intents and the unique work it schedules
 * or cancels. The reset test confirms a dialog before anything changes. The notification and
 * playlist tests flip switches and wait for the matching work to be enqueued or cancelled. The
 * playlist test also seeds the database and reads back the stored interval of the periodic work. A
 * shadow gives WallpaperManager a clear that empties the stored bitmaps.
 */
package app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.appcompat.widget.SwitchCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import app.dialog.ConfirmDialog;
import app.dialog.RateStoreDialog;
import app.policy.PolicyFragment;
import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.services.wallpaper.LiveWallpaper;
import com.ixbevia.video.wallpapers.services.worker.PeriodicWallpaperChangeWorker;
import com.ixbevia.video.wallpapers.ui.playlist.PlaylistFragment;
import suggestion.AppSuggestionFragment;

import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsScreenTest.ClearableWallpaperManager.class)
public class SettingsScreenTest extends MainHostTest {

    /** The host's wallpaper manager, whose clear (which Robolectric leaves out) empties the screens. */
    @Implements(WallpaperManager.class)
    public static class ClearableWallpaperManager extends ShadowWallpaperManager {
        @Implementation
        protected void clear() {
            // Resets the shadow's static wallpaper state, so getBitmap reports null afterwards.
            ShadowWallpaperManager.reset();
        }
    }

    /** The settings as a user opens them: the more tab, then its settings block. */
    private SettingsFragment settings() {
        activity.binding.userProfileButton.performClick();
        idle(500);
        top(AppSuggestionFragment.class).getBinding().settingsBlock.performClick();
        idle(1000);
        return top(SettingsFragment.class);
    }

    @Test
    public void resetAfterConfirmingClearsTheWallpaperAndStopsTheAutoChange() throws Exception {
        // The index is nonzero and auto-change is on, so both resets can be observed.
        store.setCurrentPlaylistIndex(3);
        store.setKeyOnAutoChange(true);
        WallpaperManager manager = WallpaperManager.getInstance(App.getInstance());
        // A stored bitmap, so the later null shows the wallpaper was cleared.
        manager.setBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // 15 minutes is WorkManager's smallest periodic interval. get() blocks until the work is
        // enqueued, so the cancel below has something to cancel.
        WorkManager.getInstance(App.getInstance()).enqueueUniquePeriodicWork("WallpaperChangerTask", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(PeriodicWallpaperChangeWorker.class, 15, TimeUnit.MINUTES).build()).getResult().get();
        SettingsFragment settings = settings();

        settings.getBinding().resetWallpaperButton.performClick();
        idle(100);
        // The first click only opens the confirm dialog, so the index is still 3.
        assertEquals(3, store.getCurrentPlaylistIndex());
        ConfirmDialog dialog = (ConfirmDialog) settings.getParentFragmentManager().findFragmentByTag(ConfirmDialog.class.getName());
        dialog.getDialog().findViewById(R.id.dialogConfirmBtnYes).performClick();
        idle(100);
        // After confirming, the work is cancelled, the bitmap cleared, the index zeroed,
        // auto-change turned off and the live wallpaper service stopped.
        awaitWork("WallpaperChangerTask", WorkInfo.State.CANCELLED);

        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(0, store.getCurrentPlaylistIndex());
        assertFalse(store.isKeyOnAutoChange());
        assertEquals(LiveWallpaper.class.getName(), shadowOf(App.getInstance()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void notificationSwitchSchedulesAndCancels() throws Exception {
        // Starts off so setChecked(true) is a real change, which is what fires a CompoundButton's
        // listener.
        store.setOnNotify(false);
        SwitchCompat notify = settings().getBinding().notificationSwitch;
        notify.setChecked(true);
        idle(100);
        assertTrue(store.isOnNotify());
        awaitWork("DownloadNotificationDataWorker", WorkInfo.State.ENQUEUED);
        awaitWork("NotificationHashTagsWorker", WorkInfo.State.ENQUEUED);  // scheduled again after its cancel
        notify.setChecked(false);
        idle(100);
        assertFalse(store.isOnNotify());
        awaitWork("DownloadNotificationDataWorker", WorkInfo.State.CANCELLED);
    }

    @Test
    public void policyOpensTheBundledTextMailGoesToTheContactAndRateAsksForARating() throws Exception {
        SettingsFragment settings = settings();
        settings.getBinding().policyButton.performClick();
        idle(1000);
        PolicyFragment policy = top(PolicyFragment.class);
        assertTrue(((TextView) policy.requireView().findViewById(R.id.textView)).getText().toString().contains("Privacy policy"));

        settings.getBinding().emailButton.performClick();
        // The started activity wraps the mail intent in EXTRA_INTENT, and its first EXTRA_EMAIL
        // address must be the contact string.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.contact_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        settings.getBinding().rateButton.performClick();
        idle(100);
        assertNotNull(settings.getParentFragmentManager().findFragmentByTag(RateStoreDialog.class.getName()));
        // Opening the rate dialog leaves the settings fragment in place.
        assertTrue(settings.isAdded());
    }

    @Test
    public void playlistShowsTheDownloadedImagesAndItsSwitchSchedulesAndCancelsTheChange() throws Exception {
        // Only the first model is a downloaded image: the second is a video and the third is not
        // downloaded. The playlist is expected to hold just "img".
        WallpaperModel image = new WallpaperModel();
        image.setId("img");
        image.setHasDownloaded(true);
        WallpaperModel video = new WallpaperModel();
        video.setId("vid");
        video.setHasDownloaded(true);
        video.setVideo(true);
        WallpaperModel notDownloaded = new WallpaperModel();
        notDownloaded.setId("other");
        offMain(() -> component.provideDatabase().thumbnailDao().insertWallpapers(image, video, notDownloaded));
        store.setKeyOnAutoChange(false);
        SettingsFragment settings = settings();
        // A long click on the reset button opens the playlist.
        settings.getBinding().resetWallpaperButton.performLongClick();
        idle(1000);
        PlaylistFragment playlist = top(PlaylistFragment.class);
        await(() -> playlist.getViewModel().getPlaylistContent().getDataCount() > 0);
        assertEquals("img", playlist.getViewModel().getPlaylistContent().items.get(0).getId());
        assertEquals(1, playlist.getViewModel().getPlaylistContent().getDataCount());

        playlist.getBinding().autoChangeSwitch.performClick();
        idle(100);
        assertTrue(store.isKeyOnAutoChange());
        awaitWork("WallpaperChangerTask", WorkInfo.State.ENQUEUED);
        WorkInfo info = work("WallpaperChangerTask");
        // The stored interval is max(15, delay) minutes in milliseconds: a delay of 5 gives 900000
        // and a delay of 30 gives 1800000. The WorkSpec is read on a separate executor thread and
        // waited for with get().
        assertEquals(TimeUnit.MINUTES.toMillis(Math.max(15, store.getWcDelayTime())),
                (long) Executors.newSingleThreadExecutor().submit(() -> WorkManagerImpl.getInstance(App.getInstance())
                        .getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString()).intervalDuration).get());

        playlist.getBinding().autoChangeSwitch.performClick();
        idle(100);
        assertFalse(store.isKeyOnAutoChange());
        awaitWork("WallpaperChangerTask", WorkInfo.State.CANCELLED);
    }
}
