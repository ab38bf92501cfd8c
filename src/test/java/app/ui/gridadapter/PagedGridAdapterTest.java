/*
 * Drives a two-column grid of 100 strings at a fixed 300×500 size and checks the adapter's paging.
 * Scrolling near the end should call the load-more listener once and append a loading footer row.
 * Clicks should reach onItemClick only for real items, and appending items should remove the
 * footer. Once load-more is disabled, further scrolls should neither call the listener nor add a
 * footer.
 */
package app.ui.gridadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagedGridAdapterTest {
    /**
     * A minimal subclass: createItemViewHolder gives full-width, wrap-height TextViews and
     * bindItem shows the item at the position, so binds and clicks can be checked by text.
     */
    static final class Adapter extends PagedGridAdapter<String> {
        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new RecyclerView.ViewHolder(view) {
            };
        }
    }

    /**
     * Forces exactly 300×500. With two spans each column is 150 px wide, which the aspect ratio
     * below turns into the row height.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 500);
    }

    @Test
    public void scrollingNearTheEndAddsTheFooterAndLoadsMoreUntilDisabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        Adapter adapter = new Adapter();
        adapter.setAspectRatio(0.1f);  // rows of 15 px: 34 rows a screen, 68 items a page
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 100; i++) data.add("item" + i);
        adapter.replaceItems(data);
        // A one-slot array lets the lambda count calls, because a captured local must be
        // effectively final.
        int[] asked = {0};
        adapter.setLoadMoreListener(() -> asked[0]++);
        List<Object> clicked = new ArrayList<>();
        // The callback type returns Kotlin's Unit, so a Java lambda has to return Unit.INSTANCE.
        adapter.onItemClick = (view, position, item) -> {
            clicked.add(item);
            return Unit.INSTANCE;
        };
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        layout(list);

        list.scrollBy(0, 20);
        assertEquals(1, asked[0]);
        // This is the 100 items plus the loading footer, which sits at the last position, 100.
        assertEquals(101, adapter.getItemCount());
        assertEquals(adapter.getLoadingViewType(), adapter.getItemViewType(100));

        RecyclerView.ViewHolder footer = adapter.createViewHolder(list, adapter.getLoadingViewType());
        adapter.bindViewHolder(footer, 100);
        footer.itemView.performClick();  // the footer has no item
        RecyclerView.ViewHolder cell = adapter.createViewHolder(list, adapter.getItemViewType());
        adapter.bindViewHolder(cell, 3);
        cell.itemView.performClick();
        assertEquals(Arrays.asList("item3"), clicked);

        // Appending ends the load: 100 + 2 items and no footer gives 102, not 103.
        adapter.appendItems(Arrays.asList("x", "y"));
        assertEquals(102, adapter.getItemCount());
        adapter.setLoadMoreEnabled(false);
        layout(list);
        list.scrollBy(0, 20);
        assertEquals(1, asked[0]);
        assertTrue(adapter.getItemCount() == 102);
    }
}
