/*
 * Supplies a ViewPager with fragments and titles from a caller-filled list of pairs, returning the
 * stored fragment instances rather than creating new ones.
 */
package app.ui.gridadapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.fragment.BaseFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each entry pairs a page title with its fragment; getPageTitle() returns the title and getFragmentAt the
 * fragment.
 */
public final class FragmentPagerAdapterImpl extends FragmentPagerAdapter
{
    /**
     * Empty after construction; callers add the pages, and getCount reflects its size.
     */
    public final List<Pair<String, BaseFragment>> fragments;

    public int getCount()
    {
        return this.fragments.size();
    }

    public CharSequence getPageTitle(int position)
    {
        return (CharSequence) this.fragments.get(position).getFirst();
    }

    public final BaseFragment getFragmentAt(int position)
    {
        return (BaseFragment) this.fragments.get(position).getSecond();
    }

    public Fragment getItem(int position)
    {
        return getFragmentAt(position);
    }

    public FragmentPagerAdapterImpl(FragmentManager fm)
    {
        // With this behavior only the current page's fragment is moved to the resumed state; the
        // others stay started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.fragments = new ArrayList();
    }
}
