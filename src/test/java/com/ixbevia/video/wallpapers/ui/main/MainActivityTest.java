/*
 * Drives MainActivity using the activity, server and row() inherited from MainHostTest. The main
 * looper is paused, so posted work runs only when StartTest.await or ShadowLooper idles it, and
 * each navigation step is followed by an idle. The second test starts its own StubServer with
 * changed remote config, then restores the host and fetches the usual values so later tests aren't
 * affected.
 */
package com.ixbevia.video.wallpapers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.details.actions.DetailFragment;
import app.dialog.ConfirmDialog;
import app.model.ApiConstants;
import app.ui.settings.MainHostTest;

import com.baoyz.widget.PullRefreshLayout;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.StartTest;
import com.ixbevia.video.wallpapers.ui.main.fragment.MainFragment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

/** The main screen: its buttons switch the tabs, the home feed pages in and starts again when pulled, a tap opens the detail, back pops it and then asks to exit. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityTest extends MainHostTest {

    @Test
    public void tabsFeedDetailAndBack() throws Exception {
        activity.binding.searchButton.performClick();
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        activity.binding.collectionButton.performClick();
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        activity.binding.userProfileButton.performClick();
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
        activity.binding.homeButton.performClick();
        assertEquals(0, activity.binding.viewPager.getCurrentItem());

        MainFragment feed = null;
        // Category pages are MainFragments with a CATEGORY argument, so the child without one is
        // the home feed.
        for (Fragment home : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : home.getChildFragmentManager().getFragments()) {
                if (child instanceof MainFragment && ((MainFragment) child).getArguments().getString(MainFragment.CATEGORY) == null) {
                    feed = (MainFragment) child;
                }
            }
        }
        // Copied into an effectively final local so that the await lambdas can use it.
        MainFragment all = feed;
        StartTest.await(() -> all.viewModel.getAdapter().items.size() == StubServer.PAGE_SIZE);
        // load(false) asks for the next page. The feed must grow to two pages, and the request
        // must carry page=2 and gender=male.
        all.viewModel.load(false);
        StartTest.await(() -> all.viewModel.getAdapter().items.size() == 2 * StubServer.PAGE_SIZE);
        assertTrue(server.requests().contains("GET /wallpapers?page=2&gender=male"));
        // pulled down, the feed starts again from its first page
        PullRefreshLayout pull = all.getBinding().refreshLayout;
        // A down at y=10, two moves to y=900 and an up, all at x=100, make a long pull that starts
        // a refresh.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, action == MotionEvent.ACTION_DOWN ? 10 : 900, 0));
        }
        StartTest.await(() -> all.viewModel.getAdapter().items.size() == StubServer.PAGE_SIZE && !pull.isRefreshing());

        row(all.getBinding().recyclerView, 0).performClick();
        // With the looper paused, a second of idle time lets the fragment transaction and its
        // animation finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DetailFragment));
        activity.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DetailFragment));
        // With no detail open, back shows ConfirmDialog instead of finishing the activity.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getName()) != null);
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aNewerRequiredVersionInRemoteConfigAsksToUpdateWithNoLater() throws Exception {
        Path data = Files.createTempDirectory("stub");
        // The stubs/data files are copied to a temp folder so only latest_version_app is changed.
        // The stub.data property is read when the server starts, so it is cleared right
        // afterwards.
        for (File file : new File("stubs/data").listFiles()) Files.copy(file.toPath(), data.resolve(file.getName()));
        Files.writeString(data.resolve("remoteconfig.properties"), "latest_version_app=5_required\n");
        System.setProperty("stub.data", data.toString());
        StubServer newer = StubServer.start(0);
        System.clearProperty("stub.data");
        ApiConstants.setHost(newer.url());
        // A zero fetch interval makes the new activity fetch this server's values instead of
        // reusing cached ones.
        FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartTest.await(() -> main.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getName()) != null);
        Dialog update = ((ConfirmDialog) main.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getName())).getDialog();
        // A hidden No button means the update can't be postponed.
        assertEquals(View.GONE, update.findViewById(R.id.dialogConfirmBtnNo).getVisibility());
        update.findViewById(R.id.dialogConfirmBtnYes).performClick();
        // Yes must open a link whose data ends in id= followed by the app's package name.
        assertTrue(shadowOf(main.getApplication()).getNextStartedActivity().getDataString().endsWith("id=" + main.getPackageName()));
        newer.stop();
        // Remote Config keeps its values for the process: the usual ones again for the tests after this one.
        ApiConstants.setHost(server.url());
        Task<Boolean> usual = FirebaseRemoteConfig.getInstance().fetchAndActivate();
        // Waits for the fetch from the usual server to complete before the next test runs.
        StartTest.await(usual::isComplete);
    }
}
