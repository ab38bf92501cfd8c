package com.ixbevia.video.wallpapers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.details.actions.DetailFragment;
import app.dialog.ConfirmDialog;
import app.model.ApiConstants;

import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.StartTest;
import com.ixbevia.video.wallpapers.ui.main.fragment.MainFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

/** The main screen: its buttons switch the tabs, the home feed pages in, a tap opens the detail, back pops it and then asks to exit. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityTest {

    @Test
    public void tabsFeedDetailAndBack() throws Exception {
        StubServer server = StubServer.start(0);
        ApiConstants.setHost(server.url());
        ((App) RuntimeEnvironment.getApplication()).settingsStore.setUsername("Alice");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.searchButton.performClick();
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        activity.binding.collectionButton.performClick();
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        activity.binding.userProfileButton.performClick();
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
        activity.binding.homeButton.performClick();
        assertEquals(0, activity.binding.viewPager.getCurrentItem());

        MainFragment feed = null;
        for (Fragment home : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : home.getChildFragmentManager().getFragments()) {
                if (child instanceof MainFragment && ((MainFragment) child).getArguments().getString(MainFragment.CATEGORY) == null) {
                    feed = (MainFragment) child;
                }
            }
        }
        MainFragment all = feed;
        StartTest.await(() -> all.viewModel.getAdapter().items.size() == StubServer.PAGE_SIZE);
        all.viewModel.load(false);
        StartTest.await(() -> all.viewModel.getAdapter().items.size() == 2 * StubServer.PAGE_SIZE);
        assertTrue(server.requests().contains("GET /wallpapers?page=2&gender=male"));

        RecyclerView grid = all.getBinding().recyclerView;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DetailFragment));
        activity.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DetailFragment));
        activity.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getName()) != null);
        assertTrue(!activity.isFinishing());
        server.stop();
    }
}
