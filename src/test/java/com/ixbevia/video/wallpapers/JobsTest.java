/*
 * Runs user journeys end to end on the stub server. They cover the categories tab and its
 * wallpaper list, favoriting and downloading from the feed, deleting the download in the profile,
 * setting a live wallpaper with sound, listing local pictures after the storage permission, and
 * opening the app from a worker's notification. Helpers find a feed, tap rows, read a tab's ids,
 * open the more tab and confirm dialogs, and each step idles the looper and waits for asynchronous
 * results. Checks read screens, the settings store, files, the server's request log, pending
 * analytics events and Robolectric's record of activities and notifications.
 */
package com.ixbevia.video.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import analytics.EventLogger;
import app.collection.CollectionFragment;
import app.common.AppContext;
import app.details.actions.DetailFragment;
import app.databinding2.AbstractListFragmentBinding;
import app.details.actions.PreviewViewHolder;
import app.dialog.ConfirmDialog;
import app.dialog.PermissionDialog;
import app.dialog.SetSoundDialog;
import app.list.rx.ListWallpaperFragment;
import app.personalization.PersonalizationFragment;
import app.ui.settings.MainHostTest;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.services.worker.DownloadNotificationDataWorker;
import com.ixbevia.video.wallpapers.services.worker.NotificationOnlineWorker;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;
import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;
import com.ixbevia.video.wallpapers.ui.main.MainActivity;
import com.ixbevia.video.wallpapers.ui.main.fragment.MainFragment;
import com.ixbevia.video.wallpapers.ui.splash.SplashActivity;
import suggestion.AppSuggestionFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** The jobs of the program as a user reaches them from the start: taps on the screens, read back from the screens, the database and the system. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest extends MainHostTest {

    /** The home feed of the tab, once its first page shows. */
    private MainFragment feed(boolean live) throws Exception {
        // Looks one level into each top fragment's children for the MainFragment whose CATEGORY
        // argument is present exactly when live is true. The last match wins, and the method then
        // waits for its adapter to fill.
        MainFragment[] feed = new MainFragment[1];
        for (Fragment home : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : home.getChildFragmentManager().getFragments()) {
                if (child instanceof MainFragment && (((MainFragment) child).getArguments().getString(MainFragment.CATEGORY) != null) == live) {
                    feed[0] = (MainFragment) child;
                }
            }
        }
        await(() -> feed[0].viewModel.getAdapter().items.size() > 0);
        return feed[0];
    }

    /**
     * Taps the laid-out row and gives the screen a second to react.
     */
    private static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        idle(1000);
    }

    private static List<String> ids(Fragment tab) throws Exception {
        // The cast assumes the tab is a ListWallpaperFragment. The ids come back in adapter order
        // once the list is not empty.
        ListWallpaperViewModel model = (ListWallpaperViewModel) ((ListWallpaperFragment) tab).getViewModel();
        await(() -> !model.adapter.items.isEmpty());
        return model.adapter.items.stream().map(WallpaperModel::getId).collect(Collectors.toList());
    }

    private AppSuggestionFragment moreTab() {
        activity.binding.userProfileButton.performClick();
        idle(500);
        return top(AppSuggestionFragment.class);
    }

    private void yes(ConfirmDialog dialog) {
        dialog.getDialog().findViewById(R.id.dialogConfirmBtnYes).performClick();
        idle(500);
    }

    @Test
    public void theCategoriesTabListsTheServersCategoriesAndATapOpensTheirWallpapers() throws Exception {
        activity.binding.collectionButton.performClick();
        CollectionFragment tab = top(CollectionFragment.class);
        // The stub server is expected to provide four categories, the first of which lists five
        // wallpapers under the title Nature.
        await(() -> tab.getViewModel().adapter.items.size() == 4);
        tap(tab.getBinding().recyclerView, 0);
        // The opened list is a child of the tab, found by its tag.
        ListWallpaperFragment list = (ListWallpaperFragment) tab.getChildFragmentManager().findFragmentByTag("ListWallpaperFragment");
        await(() -> list.getViewModel().adapter.items.size() == 5);
        assertEquals(5, list.getViewModel().adapter.items.size());  // the nature wallpapers
        assertEquals("Nature", list.getBinding().titleTv.getText().toString());
        activity.onBackPressed();  // the system back closes the list, and does not ask to leave
        idle(500);
        assertNull(tab.getChildFragmentManager().findFragmentByTag("ListWallpaperFragment"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getName()));
    }

    @Test
    public void favoriteAndDownloadFromTheFeedShowInTheProfileWhereADownloadIsDeletedAfterConfirming() throws Exception {
        // The first feed row starts without the favorite mark.
        assertEquals(View.GONE, row(feed(false).getBinding().recyclerView, 0).findViewById(R.id.favoriteStatus).getVisibility());
        tap(feed(false).getBinding().recyclerView, 0);
        DetailFragment detail = top(DetailFragment.class);
        // The item on the detail's current page, whose id, url and real id drive the checks below.
        WallpaperModel shown = detail.getViewModel().adapter.getItem(detail.currentPosition);
        // the first detail explains the storage permission once
        await(() -> detail.getChildFragmentManager().findFragmentByTag(PermissionDialog.class.getName()) != null);
        ((DialogFragment) detail.getChildFragmentManager().findFragmentByTag(PermissionDialog.class.getName())).getDialog()
                .findViewById(R.id.permissionAcceptButton).performClick();
        idle(500);
        assertNull(detail.getChildFragmentManager().findFragmentByTag(PermissionDialog.class.getName()));
        // Accepting closes the dialog and records in the store that it was shown.
        assertTrue(store.isPermissionDialogShown());
        // The first profile tab is later expected to hold this item, so this click marks it before
        // the download.
        detail.getBinding().logoImage.performClick();
        detail.getBinding().downloadButton.performClick();
        // The download is expected in Pictures/Wallpapers under the item's url.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Wallpapers/" + shown.getUrl());
        // Waits for both the file and the view model's download result.
        await(() -> picture.length() > 0 && detail.getViewModel().getDownloadLiveData().getValue() != null);
        assertTrue(picture.length() > 0);
        await(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET /stats/image?id=" + shown.getRealId() + "&action=down")));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /stats/image?id=" + shown.getRealId() + "&action=down")));  // the download is counted
        detail.getBinding().navigationButton.performClick();
        idle(1000);

        moreTab().getBinding().personalBlock.performClick();
        idle(1000);
        PersonalizationFragment profile = top(PersonalizationFragment.class);
        assertEquals("Alice", profile.binding.profileName.getText().toString());
        // Tab 0 of the profile lists favorites and tab 1 lists downloads, and both must hold only
        // the shown item.
        assertEquals(List.of(shown.getId()), ids(profile.adapter.getFragmentAt(0)));
        ListWallpaperFragment downloads = (ListWallpaperFragment) profile.adapter.getFragmentAt(1);
        assertEquals(List.of(shown.getId()), ids(downloads));
        // In the downloads list the mark asks to delete, and after yes the list empties.
        row(((AbstractListFragmentBinding) downloads.getBinding()).recyclerView, 0).findViewById(R.id.favoriteStatus).performClick();
        idle(500);
        yes((ConfirmDialog) downloads.getChildFragmentManager().findFragmentByTag(ConfirmDialog.class.getName()));
        await(() -> ((ListWallpaperViewModel) downloads.getViewModel()).adapter.items.isEmpty());
        assertTrue(((ListWallpaperViewModel) downloads.getViewModel()).adapter.items.isEmpty());
    }

    @Test
    public void aLiveWallpaperIsSharedAndSetWithTheChosenSound() throws Exception {
        // feed(true) picks the feed that has a category, whose first item is expected to be a
        // video.
        tap(feed(true).getBinding().recyclerView, 0);
        DetailFragment detail = top(DetailFragment.class);
        WallpaperModel video = detail.getViewModel().adapter.getItem(detail.currentPosition);
        assertTrue(video.isVideo());
        // Waits for the cached video path, which is used again for the thumbnail below.
        await(() -> video.getPathCacheFullVideo() != null);
        PreviewViewHolder page = detail.getViewModel().adapter.getVideoHolder(detail.currentPosition);
        // Sound starts on: the first tap turns it off and the second turns it back on.
        page.dataBinding.ivIconSound.performClick();
        assertFalse(detail.isSoundEnabled());
        page.dataBinding.ivIconSound.performClick();
        assertTrue(detail.isSoundEnabled());
        // The first preview shows the current time in the app's hour format, and the arrow
        // switches to a preview without it.
        assertEquals(DateFormat.format(AppContext.getHourFormat(), System.currentTimeMillis()).toString(),
                ((TextView) page.previewView.findViewById(R.id.previewHour)).getText().toString());
        detail.getBinding().arrowImage.performClick();
        assertNull(page.previewView.findViewById(R.id.previewHour));  // the home screen's preview has no clock

        // The help button shares through a chooser wrapping an ACTION_SEND that carries a stream.
        detail.getBinding().helpImage.performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, next[0].getAction());
        Intent share = next[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // The set action opens the sound dialog. Checking sound and going on starts the system
        // live-wallpaper picker for the app's service from the application context, and saves the
        // sound choice and a copy of the video.
        detail.getBinding().actionButton.performClick();
        await(() -> detail.getChildFragmentManager().findFragmentByTag(SetSoundDialog.class.getName()) != null);
        DialogFragment sound = (DialogFragment) detail.getChildFragmentManager().findFragmentByTag(SetSoundDialog.class.getName());
        sound.getDialog().findViewById(R.id.chkBtnSound).performClick();
        sound.getDialog().findViewById(R.id.btnNext).performClick();
        await(() -> (next[0] = shadowOf(App.getInstance()).getNextStartedActivity()) != null);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, next[0].getAction());
        assertEquals(DetailViewModel.LIVE_WALLPAPER, ((ComponentName) next[0].getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());
        assertTrue(store.isSoundVideo());
        assertTrue(new File(store.getString("key_save_video_path")).length() > 0);

        // its download keeps a thumbnail of the video's frame in the app's storage
        ShadowMediaMetadataRetriever.addFrame(video.getPathCacheFullVideo(), 0, Bitmap.createBitmap(512, 256, Bitmap.Config.ARGB_8888));
        // Cleared first, so the event found below belongs to this download.
        EventLogger.INSTANCE.getPendingEvents().clear();
        detail.getBinding().downloadButton.performClick();
        // The thumbnail is named after the cached video file with .jpg added, under
        // filesDir/thumbnails.
        File thumbnail = new File(App.getInstance().getFilesDir(), "thumbnails/" + new File(video.getPathCacheFullVideo()).getName() + ".jpg");
        await(() -> thumbnail.length() > 0);
        assertTrue(thumbnail.length() > 0);
        // and its metric waits for the monitoring batch
        await(() -> EventLogger.INSTANCE.getPendingEvents().stream().anyMatch(e -> e.getName().equals("downWallCount")));
        // The event's id must be the video's real id.
        assertEquals(video.getRealId(), EventLogger.INSTANCE.getPendingEvents().stream().filter(e -> e.getName().equals("downWallCount")).findFirst().get().getId());
    }

    @Test
    public void localImagesAskForTheStoragePermissionThenListTheDevicePictures() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Forty one-byte files are written, the first named sea.png so it can be found by name;
        // forty rows give the list room to scroll.
        for (int i = 0; i < 40; i++) Files.write(new File(pictures, i == 0 ? "sea.png" : "picture" + i + ".png").toPath(), new byte[]{1});
        AppSuggestionFragment more = moreTab();
        more.getBinding().localImageBlock.performClick();
        idle(500);
        // The app explains the request in a confirm dialog before asking the system.
        yes((ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getName()));
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(List.of(asked).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        // Robolectric does not answer the request, so the permissions are granted and the
        // fragment's callback is called by hand with request code 104.
        shadowOf(App.getInstance()).grantPermissions(asked);
        more.onRequestPermissionsResult(104, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle(1000);
        ListWallpaperViewModel local = (ListWallpaperViewModel) top(ListWallpaperFragment.class).getViewModel();
        await(() -> !local.adapter.items.isEmpty());
        // At least one item's url must end in the marked file name.
        assertTrue(local.adapter.items.stream().anyMatch(item -> item.toUrl(false, true, false).endsWith("sea.png")));

        // far down and back up a little, the button takes the list to its top
        AbstractListFragmentBinding screen = (AbstractListFragmentBinding) top(ListWallpaperFragment.class).getBinding();
        assertEquals(View.GONE, screen.imageView.getVisibility());  // no empty state over the pictures
        // Scrolls to the end and then 10 px back up, so the list is not at the top and the
        // scroll-to-top button shows.
        screen.recyclerView.scrollToPosition(39);
        idle(500);
        screen.recyclerView.scrollBy(0, -10);
        idle(500);
        assertTrue(screen.recyclerView.canScrollVertically(-1));
        assertEquals(View.VISIBLE, screen.scrollTopButton.getVisibility());
        // A click brings the list back up until it can no longer scroll up.
        screen.scrollTopButton.performClick();
        await(() -> !screen.recyclerView.canScrollVertically(-1));
        assertFalse(screen.recyclerView.canScrollVertically(-1));
    }

    @Test
    public void aNotificationOfTheWorkersOpensTheAppWithItsExtras() throws Exception {
        // The online worker runs only after the download worker has stored its data, which the
        // test waits for.
        WorkManager.getInstance(App.getInstance()).enqueue(OneTimeWorkRequest.from(DownloadNotificationDataWorker.class)).getResult().get();
        await(() -> !DownloadNotificationDataWorker.stored(store).isEmpty());
        WorkManager.getInstance(App.getInstance()).enqueue(OneTimeWorkRequest.from(NotificationOnlineWorker.class)).getResult().get();
        NotificationManager manager = App.getInstance().getSystemService(NotificationManager.class);
        await(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        // The notification's content intent is a PendingIntent, and its saved intent is what a tap
        // would deliver.
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // Launched as a tap would launch it: the splash forwards ACTION, and the main activity
        // receives the same DATA extra.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        Intent[] next = new Intent[1];
        StartTest.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals("NotificationOnlineWorker", next[0].getStringExtra("ACTION"));
        assertEquals(tap.getStringExtra("DATA"), Robolectric.buildActivity(MainActivity.class, next[0]).setup().get().getIntent().getStringExtra("DATA"));
    }
}
