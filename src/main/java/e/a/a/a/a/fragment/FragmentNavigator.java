package e.a.a.a.a.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.reflect.KClass;

/**
 * Fragments are addressed either by class or by the tag they were pushed with.
 */
public interface FragmentNavigator
{
    void push(Fragment fragment, Bundle bundle, String tag, boolean animate, int contentId, boolean tagIsFragmentClassName);

    /** push under the name the category screen uses. */
    default void pushFragment(Fragment fragment, Bundle bundle, String tag, boolean animate, int contentId, boolean tagIsFragmentClassName) {
        push(fragment, bundle, tag, animate, contentId, tagIsFragmentClassName);
    }

    boolean pop(KClass<? extends Fragment> clazz, String tag, boolean animate);

    <T extends Fragment> T find(KClass<T> clazz, String tag);

    boolean popFragment(Fragment fragment, boolean animate);

    /** An activity that owns a navigator, through which ViewUtils pushes and pops its fragments. */
    interface Host {
        FragmentNavigator getNavigation();
    }
}
