package app.ui.gridadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import n.r;
import n.y.b.l;
import n.y.b.p;
import n.y.b.q_2;
import n.y.c.j;

/**
 * Items are bound through data binding; clicks are forwarded only while enabled.
 */
public class BindingListAdapter<D, V extends ViewDataBinding> extends RecyclerView.e_2
{
    public l<? super Integer, Integer> spanSizeLookup;
    public WeakReference<RecyclerView> recyclerViewRef;
    public List<D> items;
    public boolean enabled;
    public q_2<? super V, ? super D, ? super Integer, r> onBindItem;
    public p<? super Integer, ? super D, r> onAttachCallback;
    public q_2<? super RecyclerView, ? super Integer, ? super Integer, r> onScrollCallback;

    /**
     * Created once per adapter in the constructor and reused for every attached view.
     */
    public final RecyclerView.q_2 scrollListener;

    public int a()
    {
        return this.items.size();
    }

    public RecyclerView.a0_2 g(ViewGroup parent, int viewType)
    {
        j.e(parent, "parent");
        // viewType is passed as the layout to inflate, so item view types must be layout resource
        // ids.
        ViewDataBinding dataBinding = t.l.f.c(LayoutInflater.from(parent.getContext()), viewType, parent, false, t.l.f.b);
        j.d(dataBinding, "DataBindingUtil.inflate(\u2026 viewType, parent, false)");
        return new BindingViewHolder<>(dataBinding);
    }

    /**
     * bindData runs before onBindItem, so the callback sees the holder after its own binding.
     */
    public void e(BindingViewHolder<D, V> holder, final int position)
    {
        j.e(holder, "holder");
        final D item = this.items.get(position);
        holder.bindData(item);
        q_2 callback = this.onBindItem;
        if (callback != null)
        {
            r r_2 = (r) callback.d(holder.binding, item, position);
        }
        if (this.isEnabled())
        {
            holder.a_5.setOnClickListener(new View.OnClickListener()
            {
                public final void onClick(View v)
                {
                    // The position is the one captured at bind time; the item is looked up again
                    // on click and a null result is ignored.
                    Object it = n.u.g.m(BindingListAdapter.this.items, position);
                    if (it != null)
                    {
                        p callback = BindingListAdapter.this.onAttachCallback;
                        if (callback != null)
                        {
                            r r_2 = (r) callback.g(position, it);
                        }
                    }
                }
            });
        }
    }

    /**
     * Elements are copied into this list, so later changes to data do not reach the adapter.
     */
    public void setData(List<? extends D> data)
    {
        j.e(data, "data");
        this.items.clear();
        this.items.addAll(data);
        this.a_5.b();
    }

    /**
     * Falls back to 1 when there is no lookup or it returns null; a lookup returning 2 for
     * position 0 makes that item 2.
     */
    public int c(int pos)
    {
        l lookup = this.spanSizeLookup;
        if (lookup != null)
        {
            Integer invoke = (Integer) lookup.f(pos);
            if (invoke != null)
            {
                return invoke;
            }
        }
        return 1;
    }

    /**
     * Held weakly so the adapter does not keep the view alive.
     */
    public void d(RecyclerView recyclerView)
    {
        j.e(recyclerView, "recyclerView");
        this.recyclerViewRef = new WeakReference(recyclerView);
        j.c(recyclerViewRef);
        WeakReference weakReference = recyclerViewRef;
        RecyclerView recyclerView2 = weakReference != null ? (RecyclerView) weakReference.get() : null;
        if (recyclerView2 != null)
        {
            recyclerView2.h(scrollListener);
        }
    }

    /**
     * Binds no longer reach onBindItem and clicks no longer reach onAttachCallback;
     * onScrollCallback and enabled are left as they are.
     */
    public void h(RecyclerView recyclerView)
    {
        j.e(recyclerView, "recyclerView");
        onAttachCallback = null;
        onBindItem = null;
        spanSizeLookup = null;
        WeakReference weakReference = recyclerViewRef;
        if (weakReference != null)
        {
            weakReference.clear();
        }
        recyclerViewRef = null;
    }

    public BindingListAdapter(l<? super Integer, Integer> spanSizeLookup, q_2<? super V, ? super D, ? super Integer, r> onBindItem)
    {
        items = new ArrayList();
        enabled = true;
        scrollListener = new RecyclerView.q_2()
        {
            public void a(RecyclerView recyclerView, int newState)
            {
                j.e(recyclerView, "recyclerView");
            }

            public void b(RecyclerView recyclerView, int dx, int dy)
            {
                j.e(recyclerView, "recyclerView");
                // Calls with no movement in either direction are not forwarded.
                if (dx != 0 || dy != 0)
                {
                    q_2 callback = BindingListAdapter.this.onScrollCallback;
                    if (callback != null)
                    {
                        r r_2 = (r) callback.d(recyclerView, dx, dy);
                    }
                }
            }
        };
        this.spanSizeLookup = spanSizeLookup;
        this.onBindItem = onBindItem;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public static class BindingViewHolder<D, V extends ViewDataBinding> extends RecyclerView.a0_2
    {
        public final V binding;

        public BindingViewHolder(V dataBinding)
        {
            super(dataBinding.f_3);
            j.e(dataBinding, "dataBinding");
            this.binding = dataBinding;
        }

        /**
         * Only rejects null; subclasses do the actual binding.
         */
        public void bindData(D data)
        {
            j.e(data, "data");
        }
    }
}
