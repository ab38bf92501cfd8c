/*
 * Checks the view-holder recycling of a ViewPager adapter. A destroyed page's holder is pooled by
 * item type and handed, with a rebind, to the next page of that type, while a page of another type
 * gets a new holder. After items are added, the current page's holder stays active through
 * destroyItem and comes back without a rebind.
 */
package app.ui.gridadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagerAdapterBaseTest {
    /** Pages of "v…" items are one type, the others another; counts creations and binds. */
    static final class Adapter extends PagerAdapterBase<String, PagerAdapterBase.PageViewHolder> {
        int created;
        int bound;

        @Override
        public int getItemType(int position) {
            // Items starting with "v" are type 2 and the others type 1, so "a" and "b" share
            // holders and "v1" does not.
            return items.get(position).startsWith("v") ? 2 : 1;
        }

        @Override
        public void bindViewHolder(PageViewHolder holder, int pos) {
            bound++;
        }

        @Override
        public PageViewHolder createViewHolder(ViewGroup parent, int viewType) {
            created++;
            return new PageViewHolder(new View(parent.getContext()));
        }
    }

    @Test
    public void recycledHoldersAreReusedByTypeAndTheCurrentPageKeptOnAdd() {
        ViewPager container = new ViewPager(RuntimeEnvironment.getApplication());
        Adapter adapter = new Adapter();
        adapter.setItems(Arrays.asList("a", "b", "v1"));

        // Trace as (created, bound): page 0 creates and binds (1, 1), and destroying it frees the
        // holder. Page 1 has the same type and reuses it (1, 2). Page 2 needs a new holder (2, 3).
        Object first = adapter.instantiateItem(container, 0);
        adapter.destroyItem(container, 0, first);
        assertSame(first, adapter.instantiateItem(container, 1));  // same type: reused
        Object video = adapter.instantiateItem(container, 2);
        assertNotSame(first, video);
        assertEquals(2, adapter.created);
        assertEquals(3, adapter.bound);

        // With the current index at 1, adding an item keeps that page's holder, and the count
        // becomes 4.
        adapter.currentIndex = 1;
        adapter.addItems("c");
        adapter.destroyItem(container, 1, first);  // the kept page stays active
        assertSame(first, adapter.instantiateItem(container, 1));
        assertEquals(3, adapter.bound);  // shown again without a rebind
        assertEquals(4, adapter.getCount());
    }
}
