package e.a.a.a.a.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Fragments are addressed either by class or by the tag they were pushed with.
 */
public interface FragmentNavigator
{
    void push(Fragment fragment, Bundle bundle, String tag, boolean animate, int contentId, boolean tagIsFragmentClassName);

    boolean pop(n.a.c<? extends Fragment> clazz, String tag, boolean animate);

    <T extends Fragment> T find(n.a.c<T> clazz, String tag);

    boolean popFragment(Fragment fragment, boolean animate);
}
