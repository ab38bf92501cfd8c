/*
 * Base RecyclerView adapter holding a mutable item list, an optional click callback taking the
 * view, position and item, and an enabled flag read through isEnabled().
 */
package app.ui.gridadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class BaseListAdapter<D> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public List<D> items = new ArrayList<>();

    public Function3<? super View, ? super Integer, ? super D, Unit> onItemClick;

    /**
     * Throws IndexOutOfBoundsException for a position outside items.
     */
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
