package app.ui.gridadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import n.r;
import n.y.b.q_2;
import n.y.c.j;

/**
 * Position is fixed when the listener is created; if items changes afterwards, the click may reach
 * another item or an index past the end.
 */
public final class ItemClickListener implements View.OnClickListener
{
    public final BaseListAdapter adapter;
    public final RecyclerView.a0_2 holder;
    public final int position;

    public ItemClickListener(BaseListAdapter adapter, RecyclerView.a0_2 holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public final void onClick(View v)
    {
        // Read at click time, so a callback set after binding still applies.
        q_2 callback = this.adapter.onItemClick;
        if (callback != null)
        {
            View itemView = this.holder.a_5;
            j.d(itemView, "holder.itemView");
            r r_2 = (r) callback.d(itemView, this.position, this.adapter.items.get(this.position));
        }
    }
}
