package app.ui.gridadapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.fragment.BaseFragment;
import n.j;

import t.n.d.r;
import t.n.d.y_2;

/**
 * Each entry pairs a page title with its fragment; e() returns the title and getFragmentAt the
 * fragment.
 */
public final class FragmentPagerAdapterImpl extends y_2
{
    /**
     * Empty at construction; the page count follows this list's size.
     */
    public final List<j<String, BaseFragment>> fragments;

    public int c()
    {
        return this.fragments.size();
    }

    public CharSequence e(int position)
    {
        return (CharSequence) this.fragments.get(position).f;
    }

    public final BaseFragment getFragmentAt(int position)
    {
        return (BaseFragment) this.fragments.get(position).g;
    }

    public FragmentPagerAdapterImpl(r fm)
    {
        super(fm, 1);
        n.y.c.j.e(fm, "fm");
        this.fragments = new ArrayList();
    }
}
