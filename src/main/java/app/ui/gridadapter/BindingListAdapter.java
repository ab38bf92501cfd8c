/*
 * Adapter that inflates each row through data binding, using the item view type as the layout
 * resource to inflate. Binding runs the holder's bindData and then onBindItem with the binding,
 * item and position; while enabled, a row click sends the position and item to onAttachCallback.
 * Attaching registers a scroll listener that forwards non-zero scrolls to onScrollCallback.
 * Detaching removes it and drops both item callbacks, so they must be set again before the adapter
 * is reused.
 */
package app.ui.gridadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public class BindingListAdapter<D, V extends ViewDataBinding> extends RecyclerView.Adapter<BindingListAdapter.BindingViewHolder<D, V>>
{
    /**
     * Maps a position to the view type, which onCreateViewHolder inflates as a layout resource id.
     */
    public Function1<? super Integer, Integer> spanSizeLookup;
    /**
     * Weak so the adapter does not keep the RecyclerView alive; set on attach and cleared on
     * detach.
     */
    public WeakReference<RecyclerView> recyclerViewRef;
    public List<D> items;
    public boolean enabled;
    public Function3<? super V, ? super D, ? super Integer, Unit> onBindItem;
    public Function2<? super Integer, ? super D, Unit> onAttachCallback;
    public Function3<? super RecyclerView, ? super Integer, ? super Integer, Unit> onScrollCallback;

    public final RecyclerView.OnScrollListener scrollListener;

    public int getItemCount()
    {
        return this.items.size();
    }

    public BindingViewHolder<D, V> onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row takes parent's layout params but is not attached (attachToParent false);
        // RecyclerView adds it itself.
        V dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false, DataBindingUtil.getDefaultComponent());
        Intrinsics.checkNotNullExpressionValue(dataBinding, "DataBindingUtil.inflate(\u2026 viewType, parent, false)");
        return new BindingViewHolder<>(dataBinding);
    }

    public void onBindViewHolder(BindingViewHolder<D, V> holder, final int position)
    {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final D item = this.items.get(position);
        holder.bindData(item);
        Function3 callback = this.onBindItem;
        if (callback != null)
        {
            // onBindItem runs after bindData, so it can override anything bindData set on the
            // binding.
            callback.invoke(holder.binding, item, position);
        }
        if (this.isEnabled())
        {
            // A new listener is set on every bind, replacing the one from the holder's previous
            // item.
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                public final void onClick(View v)
                {
                    // position is the one captured at bind time; getOrNull yields null once items
                    // has shrunk below it, and the click is then ignored.
                    Object it = CollectionsKt.getOrNull(BindingListAdapter.this.items, position);
                    if (it != null)
                    {
                        Function2 callback = BindingListAdapter.this.onAttachCallback;
                        if (callback != null)
                        {
                            callback.invoke(position, it);
                        }
                    }
                }
            });
        }
        else
        {
            // Clearing the listener stops a recycled row from keeping a click handler set while
            // the adapter was enabled.
            holder.itemView.setOnClickListener(null);
        }
    }

    public void setData(List<? extends D> data)
    {
        Intrinsics.checkNotNullParameter(data, "data");
        // Copying first keeps the new items intact even when data is the items list itself, which
        // clear() would empty.
        List<? extends D> copy = new ArrayList<>(data);
        this.items.clear();
        this.items.addAll(copy);
        notifyDataSetChanged();
    }

    public int getItemViewType(int pos)
    {
        Function1 lookup = this.spanSizeLookup;
        if (lookup != null)
        {
            Integer invoke = (Integer) lookup.invoke(pos);
            if (invoke != null)
            {
                return invoke;
            }
        }
        // Without a lookup, or when it returns null, every position gets view type 1.
        return 1;
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerViewRef = new WeakReference(recyclerView);
        Intrinsics.checkNotNull(recyclerViewRef);
        WeakReference weakReference = recyclerViewRef;
        RecyclerView recyclerView2 = weakReference != null ? (RecyclerView) weakReference.get() : null;
        if (recyclerView2 != null)
        {
            recyclerView2.addOnScrollListener(scrollListener);
        }
    }

    /**
     * The scroll listener goes, binds no longer reach onBindItem and clicks no longer reach
     * onAttachCallback; onScrollCallback and enabled are left as they are.
     */
    public void onDetachedFromRecyclerView(RecyclerView recyclerView)
    {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        recyclerView.removeOnScrollListener(scrollListener);
        onAttachCallback = null;
        onBindItem = null;
        WeakReference weakReference = recyclerViewRef;
        if (weakReference != null)
        {
            weakReference.clear();
        }
        recyclerViewRef = null;
    }

    public BindingListAdapter(Function1<? super Integer, Integer> spanSizeLookup, Function3<? super V, ? super D, ? super Integer, Unit> onBindItem)
    {
        items = new ArrayList();
        enabled = true;
        scrollListener = new RecyclerView.OnScrollListener()
        {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            }

            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Callbacks with zero dx and dy, such as after a layout pass, are not forwarded.
                if (dx != 0 || dy != 0)
                {
                    Function3 callback = BindingListAdapter.this.onScrollCallback;
                    if (callback != null)
                    {
                        callback.invoke(recyclerView, dx, dy);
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

    public static class BindingViewHolder<D, V extends ViewDataBinding> extends RecyclerView.ViewHolder
    {
        public final V binding;

        public BindingViewHolder(V dataBinding)
        {
            super(dataBinding.getRoot());
            Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
            this.binding = dataBinding;
        }

        /**
         * The base holder does nothing beyond requiring non-null data; a null item throws here
         * before onBindItem runs.
         */
        public void bindData(D data)
        {
            Intrinsics.checkNotNullParameter(data, "data");
        }

        /** bindData under the name the grid's holders use. */
        public void bind(D data)
        {
            bindData(data);
        }
    }
}
