/*
 * Click listener that reports a row's view, position and item to the adapter's onItemClick
 * callback.
 */
package app.ui.gridadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener
{
    public final BaseListAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public ItemClickListener(BaseListAdapter adapter, RecyclerView.ViewHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    /**
     * position is fixed when the listener is made, so if items has since shrunk below it,
     * items.get throws IndexOutOfBoundsException. With no callback set, nothing is read.
     */
    public final void onClick(View v)
    {
        Function3 callback = this.adapter.onItemClick;
        if (callback != null)
        {
            View itemView = this.holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            callback.invoke(itemView, this.position, this.adapter.items.get(this.position));
        }
    }
}
