package app.ui.gridadapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import n.r;
import n.u.g;
import n.y.b.p;
import n.y.c.j;

/**
 * Pager adapter that reuses page holders of the same view type.
 */
public abstract class PagerAdapterBase<D, VH extends PagerAdapterBase.PageViewHolder> extends t.c0.a.a
{

    public final List<D> items;
    /**
     * Detached holders waiting for reuse.
     */
    public final List<VH> viewHolderPool;
    /**
     * Page position to the holder currently showing it.
     */
    public final Map<Integer, VH> activeViews;
    public int currentIndex;
    /**
     * Position whose holder is kept through the next refresh without rebinding; -1 means none.
     */
    public int primaryIndex;
    public boolean enabled;
    public p<? super Integer, ? super D, r> onItemClick;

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
        j.e(holder, "holder");
    }

    public abstract void bindViewHolder(VH holder, int pos);

    public abstract VH createViewHolder(ViewGroup parent, int viewType);

    public int c()
    {
        return this.items.size();
    }

    /**
     * The holder at primaryIndex stays in activeViews and out of the pool, so f() gets the same
     * holder back.
     */
    public void a(ViewGroup container, int position, Object obj)
    {
        j.e(container, "container");
        j.e(obj, "obj");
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

    public int d(Object obj)
    {
        j.e(obj, "obj");
        return -2;
    }

    /**
     * Reuses the first pooled holder of the needed type; when none matches, the index stays -1 and
     * a new holder is created.
     */
    public Object f(ViewGroup container, final int position)
    {
        j.e(container, "container");
        PageViewHolder viewHolder = (PageViewHolder) activeViews.get(position);
        if (viewHolder == null)
        {
            viewHolder = (PageViewHolder) activeViews.get(position);
            if (viewHolder == null)
            {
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

                // With a pool of [typeA, typeB] and typeB needed, index is 1 and that holder is
                // removed from the pool.
                final int index = i;
                if (i < 0)
                {
                    viewHolder = createViewHolder(container, viewType);
                }
                else
                {
                    viewHolder = (PageViewHolder) viewHolderPool.remove(index);
                }

                // Set on new holders too, so they can be matched once they return to the pool.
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
                    p callback = onItemClick;
                    r result = null;
                    if (callback != null)
                    {
                        // Items are read at click time with the position captured when the page
                        // was created.
                        result = (r) callback.g(position, items.get(position));
                    }
                }
            }));
        }

        container.addView(viewHolder.itemView, null);
        // The kept page is shown without rebinding; resetting to -1 makes later pages bind
        // normally.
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

    /**
     * A page matches only when its holder's view is the given view.
     */
    public boolean g(View view, Object obj)
    {
        j.e(view, "view");
        j.e(obj, "obj");
        return ((PageViewHolder) obj).itemView == view;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    /**
     * Empty input changes nothing; otherwise the current page becomes the one kept through the
     * refresh.
     */
    public final void addItems(List<? extends D> data)
    {
        j.e(data, "data");
        if (data.isEmpty()) return;
        items.addAll(data);
        primaryIndex = currentIndex;
        super.h();
    }

    public final void addItems(D... data)
    {
        j.e(data, "data");
        if (data.length == 0) return;
        items.addAll(g.a(data));
        primaryIndex = currentIndex;
        super.h();
    }

    /**
     * No page is kept, so every page is rebound after the refresh.
     */
    public final void setItems(List<? extends D> data)
    {
        j.e(data, "data");
        items.clear();
        items.addAll(data);
        primaryIndex = -1;
        super.h();
    }

    /**
     * activeViews is a LinkedHashMap, so holders come in the order their positions were first
     * added.
     */
    public final List<VH> getActiveViews()
    {
        return g.E(activeViews.values());
    }

    public static class PageViewHolder
    {
        /**
         * Zero until f() assigns the type it was created or reused for.
         */
        public int itemType;
        public final View itemView;

        public PageViewHolder(View itemView)
        {
            super();
            j.e(itemView, "itemView");
            this.itemView = itemView;
        }
    }
}
