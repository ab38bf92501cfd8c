package com.ixbevia.video.wallpapers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.details.actions.DetailFragment;
import app.dialog.ConfirmDialog;
import app.ui.settings.MainHostTest;

import com.baoyz.widget.PullRefreshLayout;
import com.ixbevia.video.wallpapers.StartTest;
import com.ixbevia.video.wallpapers.ui.main.fragment.MainFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        // pulled down, the feed starts again from its first page
        PullRefreshLayout pull = all.getBinding().refreshLayout;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, action == MotionEvent.ACTION_DOWN ? 10 : 900, 0));
        }
        StartTest.await(() -> all.viewModel.getAdapter().items.size() == StubServer.PAGE_SIZE && !pull.isRefreshing());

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
    }
}
