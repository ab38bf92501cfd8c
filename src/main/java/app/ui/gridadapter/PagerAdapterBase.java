/*
 * Drives a ViewPager with reusable page holders. instantiateItem takes a holder from activeViews,
 * else the first pooled holder of the same type, else a new one, and destroyItem returns holders
 * to the pool. Because getItemPosition always reports a changed position, every refresh destroys
 * and rebuilds all pages. addItems records currentIndex in primaryIndex so that page's holder
 * survives the rebuild without being rebound, while setItems clears primaryIndex so all pages bind
 * again.
 */
package app.ui.gridadapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pager adapter that reuses page holders of the same view type.
 */
public abstract class PagerAdapterBase<D, VH extends PagerAdapterBase.PageViewHolder> extends PagerAdapter
{

    public final List<D> items;
    /**
     * Holders of destroyed pages, searched in insertion order for one with a matching itemType.
     */
    public final List<VH> viewHolderPool;
    /**
     * Position to holder for pages currently built; the LinkedHashMap keeps insertion order for
     * getActiveViews.
     */
    public final Map<Integer, VH> activeViews;
    /**
     * Read by addItems to choose the page kept across a refresh; the shown code never changes it.
     */
    public int currentIndex;
    /**
     * -1 means no page is kept; otherwise it is the position whose holder destroyItem keeps and
     * instantiateItem reuses without binding.
     */
    public int primaryIndex;
    public boolean enabled;
    public Function2<? super Integer, ? super D, Unit> onItemClick;

    public PagerAdapterBase()
    {
        super();
        this.items = new ArrayList<D>();
        this.viewHolderPool = new ArrayList<VH>();
        this.activeViews = (Map<Integer, VH>) new LinkedHashMap();
        this.primaryIndex = -1;
        this.enabled = true;
    }

    public abstract int getItemType(int position);

    public void onViewRecycled(VH holder)
    {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    public abstract void bindViewHolder(VH holder, int pos);

    public abstract VH createViewHolder(ViewGroup parent, int viewType);

    public int getCount()
    {
        return getDataCount();
    }

    /** The items' count, under the name the detail pager's adapter overrides. */
    public int getItemCount()
    {
        return getDataCount();
    }

    /** Binds a page; an adapter that overrides this form has its bindViewHolder hand on to it. */
    public void onBindViewHolder(VH holder, int position)
    {
    }

    /** The number of items, without the pages a subclass adds. */
    public int getDataCount()
    {
        return this.items.size();
    }

    /**
     * The holder at primaryIndex stays in activeViews and out of the pool, so instantiateItem() gets the same
     * holder back.
     */
    public void destroyItem(ViewGroup container, int position, Object obj)
    {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Objects that are not a PageViewHolder are ignored, and no view is removed.
        final PageViewHolder pageViewHolder = (obj instanceof PageViewHolder) ? ((PageViewHolder) obj) : null;
        if (pageViewHolder != null)
        {
            container.removeView(pageViewHolder.itemView);
            final int pos = position;
            if (this.primaryIndex != pos)
            {
                this.activeViews.remove(pos);
                viewHolderPool.add((VH) pageViewHolder);
                this.onViewRecycled((VH) pageViewHolder);
            }
        }
    }

    public int getItemPosition(Object obj)
    {
        Intrinsics.checkNotNullParameter(obj, "obj");
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged the pager destroys and
        // re-instantiates every page.
        return -2;
    }

    public Object instantiateItem(ViewGroup container, final int position)
    {
        Intrinsics.checkNotNullParameter(container, "container");
        PageViewHolder viewHolder = (PageViewHolder) activeViews.get(position);
        if (viewHolder == null)
        {
            viewHolder = (PageViewHolder) activeViews.get(position);
            if (viewHolder == null)
            {
                // The search below gives the index of the first pooled holder whose itemType
                // equals viewType, or -1. With a pool of types [0, 2, 2] and viewType 2 it gives
                // 1.
                final int viewType = this.getItemType(position);
                final Iterator iterator = (Iterator) viewHolderPool.iterator();
                int i = 0;

                while (true)
                {
                    if (!iterator.hasNext())
                    {
                        i = -1;
                        break;
                    }

                    if (((PageViewHolder) iterator.next()).itemType == viewType)
                    {
                        break;
                    }

                    ++i;

                }

                final int index = i;
                if (i < 0)
                {
                    viewHolder = createViewHolder(container, viewType);
                }
                else
                {
                    viewHolder = (PageViewHolder) viewHolderPool.remove(index);
                }

                // Recording the type lets the holder match later searches once it returns to the
                // pool.
                viewHolder.itemType = viewType;
                activeViews.put(position, (VH)viewHolder);
            }
        }

        if (this.isEnabled())
        {
            viewHolder.itemView.setOnClickListener((View.OnClickListener) (new View.OnClickListener()
            {
                public final void onClick(View it)
                {
                    Function2 callback = onItemClick;
                    Object result = null;
                    if (callback != null)
                    {
                        // position is captured when the page is built; items.get throws if the
                        // list shrank below it before the click.
                        result = callback.invoke(position, items.get(position));
                    }
                }
            }));
        }

        container.addView(viewHolder.itemView, null);
        // The kept page's holder already shows its data, so binding is skipped once and
        // primaryIndex is reset so later instantiations bind normally.
        if (primaryIndex == position)
        {
            primaryIndex = -1;
        }
        else
        {
            this.bindViewHolder((VH) viewHolder, position);
        }
        return viewHolder;
    }

    public boolean isViewFromObject(View view, Object obj)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "obj");
        return ((PageViewHolder) obj).itemView == view;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public final void addItems(List<? extends D> data)
    {
        Intrinsics.checkNotNullParameter(data, "data");
        // Empty input returns without a refresh.
        if (data.isEmpty()) return;
        items.addAll(data);
        // The page at currentIndex keeps its holder and binding through the refresh that follows.
        primaryIndex = currentIndex;
        super.notifyDataSetChanged();
    }

    public final void addItems(D... data)
    {
        Intrinsics.checkNotNullParameter(data, "data");
        if (data.length == 0) return;
        items.addAll(ArraysKt.asList(data));
        primaryIndex = currentIndex;
        super.notifyDataSetChanged();
    }

    public final void setItems(List<? extends D> data)
    {
        Intrinsics.checkNotNullParameter(data, "data");
        items.clear();
        items.addAll(data);
        // All items may differ, so no page is kept and every page rebinds.
        primaryIndex = -1;
        super.notifyDataSetChanged();
    }

    public final List<VH> getActiveViews()
    {
        // A copy, so later changes to activeViews do not affect the returned list.
        return CollectionsKt.toList(activeViews.values());
    }

    public static class PageViewHolder
    {
        /**
         * Zero until instantiateItem() assigns the type it was created or reused for.
         */
        public int itemType;
        public final View itemView;

        public PageViewHolder(View itemView)
        {
            super();
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.itemView = itemView;
        }
    }
}
