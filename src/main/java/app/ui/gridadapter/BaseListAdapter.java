package app.ui.gridadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import n.r;
import n.y.b.q_2;

public abstract class BaseListAdapter<D> extends RecyclerView.e_2<RecyclerView.a0_2>
{
    /**
     * Public and mutable; the adapter learns of changes only if the caller reports them.
     */
    public List<D> items = new ArrayList<>();

    /**
     * Null means clicks are ignored.
     */
    public q_2<? super View, ? super Integer, ? super D, r> onItemClick;

    public D getItem(int position)
    {
        return items.get(position);
    }

    public final boolean isEmpty()
    {
        return items.isEmpty();
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public boolean enabled = true;
}
