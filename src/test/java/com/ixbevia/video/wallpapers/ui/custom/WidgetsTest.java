/*
 * Exercises the custom views SearchView, RatingBar, CustomSwitch and TabBarLayout in a themed
 * context, driving them with text, touches, clicks and pager changes. Callbacks append to the
 * shared calls list, whose order the tests assert. idleFor advances the main looper's clock so
 * that debounced and scheduled work runs.
 */
package com.ixbevia.video.wallpapers.ui.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixbevia.video.wallpapers.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * The AppTheme wrapper lets the views resolve their theme attributes when inflated.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * Values from every callback go here in the order they fire; tests assert on positions in this
     * list.
     */
    private final List<Object> calls = new ArrayList<>();

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void searchViewFiltersDebouncesAndSearches() {
        SearchView searchView = new SearchView(context, null);
        MutableLiveData<String> textChanged = new MutableLiveData<>();
        textChanged.observeForever(calls::add);
        searchView.setTextChanged(textChanged);

        // A chunk with a special character is refused whole; the query is trimmed.
        searchView.getEditText().setText("sun#set");
        assertEquals("", searchView.getEditText().getText().toString());
        searchView.getEditText().setText(" sun");
        // After 150 ms nothing has fired; the append resets the wait, and 150 ms after it still
        // nothing, but 60 ms more emits. So the debounce ends between 150 and 210 ms after the
        // last change, and emits the trimmed "sunset" once.
        idleFor(150);
        searchView.getEditText().append("set ");
        idleFor(150);
        assertTrue(calls.isEmpty());
        idleFor(60);
        assertEquals(List.of("sunset"), calls);

        searchView.setOnSearch(query -> { calls.add("search " + query); return Unit.INSTANCE; });
        searchView.setCurrentHashTags("#sunset");
        // The search action reports the current hashtags rather than the typed text and disables
        // editing.
        searchView.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("search #sunset", calls.get(1));
        assertFalse(searchView.getEditText().isEnabled());

        searchView.setOnClickEvent(() -> { calls.add("click"); return Unit.INSTANCE; });
        // A click on the view calls onClickEvent and enables editing again.
        searchView.performClick();
        assertEquals("click", calls.get(2));
        assertTrue(searchView.getEditText().isEnabled());
    }

    @Test
    public void ratingBarRatesByTouchedStar() {
        RatingBar bar = new RatingBar(context, null);
        bar.setOnClickedStar(rating -> { calls.add(rating); return Unit.INSTANCE; });
        // An exact 1000 by 200 measure and layout give the stars real positions to touch.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 200);
        float first = bar.getChildAt(0).getX();
        // step is the distance between the left edges of two neighbouring stars.
        float step = bar.getChildAt(1).getX() - first;

        // Just past the left edge of the second star gives rating 2; stars up to it are filled and
        // later ones outlined.
        touch(bar, first + step + 1);
        assertEquals(2, bar.getRating());
        assertEquals(R.drawable.ic_star, shadowOf(((ImageView) bar.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_star_stroke, shadowOf(((ImageView) bar.getChildAt(2)).getDrawable()).getCreatedFromResId());
        // Left of the first star gives 1; of the remaining three changes, only one more callback,
        // 5, reaches the list.
        touch(bar, first - step);
        touch(bar, 999);
        bar.setRating(5);
        bar.setRating(-1);
        assertEquals(List.of(2, 1, 5), calls);
    }

    private static void touch(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same x and y=10 form one tap, which the bar handles in
        // onTouchEvent.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void customSwitchChangesOnlyThroughSetSwitched() {
        CustomSwitch customSwitch = new CustomSwitch(context, null);
        customSwitch.setChecked(true);
        customSwitch.performClick();
        // After setChecked(true) and a click the switch still reads unchecked; only setSwitched
        // turns it on.
        assertFalse(customSwitch.isChecked());
        customSwitch.setSwitched(true);
        assertTrue(customSwitch.isChecked());
    }

    @Test
    public void tabBarLayoutSelectsThePagersPage() {
        ViewPager pager = new ViewPager(context);
        // Only the count and the titles matter to the tab bar; no page views are made, so
        // isViewFromObject always answers false.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "Tab " + position;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return position;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return false;
            }
        });
        TabBarLayout tabBarLayout = new TabBarLayout(context, null);
        tabBarLayout.setupWithViewPager(pager);
        // The tab bar's first child holds one tab view per page, titled from the adapter.
        ViewGroup tabs = (ViewGroup) tabBarLayout.getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("Tab 2", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());

        // Clicking a tab moves the pager, and the selection follows it.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());

        tabBarLayout.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        tabBarLayout.layout(0, 0, 40, 40);  // narrower than a tab, so tab 1 ends past the visible width
        // Selection follows pager changes that do not come from a tab click as well.
        pager.setCurrentItem(1);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(2).isSelected());
        // A second of looper time lets the scroll toward the selected tab run its course before
        // computeScroll applies the position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tabBarLayout.computeScroll();
        int right = tabs.getChildAt(1).getRight(), scrollX = tabBarLayout.getScrollX();
        assertTrue(scrollX + " " + right, scrollX < right && right <= scrollX + 40);  // its right edge scrolls into view
    }
}
