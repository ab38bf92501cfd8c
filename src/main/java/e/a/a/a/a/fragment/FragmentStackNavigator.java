/*
 * Adds and removes fragments with FragmentManager transactions kept off the system back stack,
 * tracking their tags in its own deque whose head is the latest push. push stores the animate flag
 * and final tag in the fragment's arguments; popFragment reads that tag back to decide whether the
 * fragment is tracked and whether to animate. find and pop resolve fragments by class or tag, and
 * popAll works through the deque from oldest to newest.
 */
package e.a.a.a.a.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.ixbevia.video.wallpapers.R;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import java.util.ArrayDeque;
import java.util.List;
import java.util.ListIterator;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.ViewUtils;

/**
 * Controls a stack of Fragments.
 * If the {@code onEmpty} argument is non-null, it is called after each fragment that is popped.
 */
public final class FragmentStackNavigator implements FragmentNavigator
{

    public final FragmentManager fragmentManager;
    public final Function0<Unit> onEmpty;
    /**
     * Tags in push order with the newest at the head, so peek() gives the latest and peekLast()
     * the oldest.
     */
    public final ArrayDeque<String> backStack = new ArrayDeque<>();

    public FragmentStackNavigator(FragmentManager fragmentManager)
    {
        this(fragmentManager, null);
    }

    public FragmentStackNavigator(FragmentManager fragmentManager, Function0<Unit> onEmpty)
    {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.fragmentManager = fragmentManager;
        this.onEmpty = onEmpty;
    }

    public FragmentStackNavigator(FragmentManager fragmentManager, Function0<Unit> onEmpty, int defaultsMask)
    {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.fragmentManager = fragmentManager;
        // this overload always leaves the callback unset
        this.onEmpty = null;
    }

    public void push(Fragment fragment, Bundle bundle, String tag, boolean animate, int contentId, boolean isSingleInstance)
    {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Existing arguments win; bundle is used only when the fragment has none, and is otherwise
        // ignored.
        Bundle arguments = fragment.getArguments() != null ? fragment.getArguments() : (bundle != null ? bundle : new Bundle());
        Intrinsics.checkNotNullExpressionValue(arguments, "fragment.arguments ?: (bundle ?: Bundle())");
        arguments.putBoolean("TAG_PUSH_ANIMATE_FRAGMENT", animate);
        // Without a tag, a single-instance push uses the class name alone, for example a.b.Home,
        // while others append an underscore and nanoTime, such as a.b.Home_8123, so repeated
        // pushes get distinct tags.
        String finalTag = tag != null ? tag : (fragment.getClass().getName() + (isSingleInstance ? "" : "_" + System.nanoTime()));
        arguments.putString("TAG_CLASS_NAME_FRAGMENT", finalTag);
        fragment.setArguments(arguments);

        // A contentId of 0 selects the activity's content view.
        final int containerId = contentId != 0 ? contentId : android.R.id.content;

        if (isSingleInstance)
        {
            final String finalTag2 = finalTag;
            synchronized(finalTag2)
            {
                // A single-instance push is dropped when its tag is already tracked or
                // fragment.isAdded() is true.
                boolean isFound = backStack.contains(finalTag2) || fragment.isAdded();
                if (isFound)
                {
                    return;
                }
                backStack.push(finalTag2);
                showFragment(fragment, animate, containerId, finalTag2);
            }
        }
        else
        {
            // showing the fragment to the current backstack
            showFragment(fragment, animate, containerId, finalTag);
            // showFragment catches its own exceptions, so the tag is recorded even when the commit
            // failed.
            backStack.push(finalTag);
        }
    }

    public boolean popFragment(Fragment fragment, boolean animate)
    {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Bundle arguments = fragment.getArguments();
        // A fragment without arguments, or with an untracked tag, is not removed and false is
        // returned; a tracked tag is dropped from the deque before the transaction.
        if (!backStack.remove(arguments != null ? arguments.getString("TAG_CLASS_NAME_FRAGMENT") : null))
        {
            return false;
        }
        else
        {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.disallowAddToBackStack();
            Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager\n        \u2026.disallowAddToBackStack()");
            try
            {
                // The pop animates when asked to or when the push itself was animated.
                if (animate || (fragment.getArguments() != null && fragment.getArguments().getBoolean("TAG_PUSH_ANIMATE_FRAGMENT")))
                {
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, 0, 0);
                }
                transaction.remove(fragment);
                transaction.commit();

                if (onEmpty != null)
                {
                    onEmpty.invoke();
                }
            }
            catch (Exception e)
            {
                // Any exception in the block, including one from onEmpty, posts a retry on the
                // current thread's looper, and true is still returned.
                new Handler().post(new RetryTransactionRunnable(transaction, fragment));
            }
            return true;
        }
    }

    public final void showFragment(Fragment fragment, boolean animate, int contentId, String tag)
    {
        try
        {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
            if (animate)
            {
                transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, 0, 0);
            }
            transaction.disallowAddToBackStack();
            transaction.add(contentId, fragment, tag);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commit();
        }
        catch (Exception e)
        {
            // Failures are only printed; callers get no signal.
            e.printStackTrace();
        }
    }

    public <T extends Fragment> T find(KClass<T> clazz, String tag)
    {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        String name = JvmClassMappingKt.getJavaClass(clazz).getName();
        String finalTag = tag;
        if (finalTag == null)
        {
            // first back stack tag that starts with the class name
            for (String it : backStack)
            {
                // The deque iterates from newest to oldest, so the most recent tag with this
                // class-name prefix is used.
                if (it.startsWith(name))
                {
                    finalTag = it;
                    break;
                }
            }
        }
        if(finalTag==null)
            finalTag = name;
        Fragment fragment = this.fragmentManager.findFragmentByTag(finalTag);
        if(fragment!=null)
            return (T)fragment;
        return null;
    }

    public boolean pop(KClass<? extends Fragment> clazz, String tag, boolean animate)
    {
        Fragment popFragment = null;
        if (clazz != null)
        {
            final String name = JvmClassMappingKt.getJavaClass(clazz).getName();
            List<Fragment> fragments = this.fragmentManager.getFragments();
            // the top-most fragment of that class wins
            ListIterator<Fragment> iterator = fragments.listIterator(fragments.size());
            // Scanning from the end of getFragments takes the most recently added fragment of
            // exactly that class; subclasses do not match.
            while (iterator.hasPrevious())
            {
                Fragment candidate = iterator.previous();
                if (Intrinsics.areEqual(candidate.getClass().getName(), name))
                {
                    popFragment = candidate;
                    break;
                }
            }
        }

        if (popFragment == null)
        {
            // Without a class match, the given tag, or else the newest tracked tag, is looked up.
            String finalTag = tag != null ? tag : this.peekTag();
            //noinspection ConstantConditions
            popFragment = this.fragmentManager.findFragmentByTag(finalTag);
            if (popFragment == null)
            {
                return false;
            }
        }

        // popFragment still returns false when the found fragment's tag is not in the deque.
        return this.popFragment(popFragment, animate);
    }

    public final String peekTag()
    {
        return this.backStack.peek();
    }

    /**
     * Pops the tags below the top one, oldest first and without animation, dropping a tag that has
     * no fragment; then pops the top one with the caller's animate flag.
     */
    public void popAll(boolean animate)
    {
        String lastTag = this.peekTag();
        while (true)
        {
            // Oldest tag first. The loop stops when it reaches a tag equal to the newest one, so a
            // duplicate of that tag further down also ends it early.
            String tag = this.backStack.peekLast();
            if (tag != null && !tag.equals(lastTag))
            {
                // A failed pop removes the tag here so the next peekLast moves on instead of
                // repeating it.
                if (!ViewUtils.pop(this, null, tag, false, 1, null)) this.backStack.remove(tag);
            }
            else
            {
                // With an empty deque both tags are null and nothing is popped.
                if (lastTag != null && !ViewUtils.pop(this, null, lastTag, animate, 1, null)) this.backStack.remove(lastTag);
                return;
            }
        }
    }
}
