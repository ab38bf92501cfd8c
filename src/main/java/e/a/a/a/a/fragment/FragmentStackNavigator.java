package e.a.a.a.a.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.ixbevia.video.wallpapers.R;

import e.g.b.d.e.a.tm1;

import java.util.ArrayDeque;
import java.util.List;
import java.util.ListIterator;

import n.d0.h;
import n.y.b.a;
import n.y.c.j;

import t.n.d.a0_2;
import t.n.d.r;
import t.z.t_2;

/**
 * Controls a stack of Fragments.
 * If the {@code onEmpty} argument is non-null, it is called after each fragment that is popped.
 */
public final class FragmentStackNavigator implements FragmentNavigator
{

    public final r fragmentManager;
    public final a<n.r> onEmpty;
    /**
     * Tags of pushed fragments, newest at the head; push, peek and find all work from the head.
     */
    public final ArrayDeque<String> backStack = new ArrayDeque<>();

    public FragmentStackNavigator(r fragmentManager, a<n.r> onEmpty)
    {
        j.e(fragmentManager, "fragmentManager");
        this.fragmentManager = fragmentManager;
        this.onEmpty = onEmpty;
    }

    public FragmentStackNavigator(r fragmentManager, a onEmpty, int defaultsMask)
    {
        j.e(fragmentManager, "fragmentManager");
        this.fragmentManager = fragmentManager;
        // this overload always leaves the callback unset
        this.onEmpty = null;
    }

    public void push(Fragment fragment, Bundle bundle, String tag, boolean animate, int contentId, boolean isSingleInstance)
    {
        j.e(fragment, "fragment");
        // Existing fragment arguments win; the passed bundle is used only when the fragment has
        // none.
        Bundle arguments = fragment.k_2 != null ? fragment.k_2 : (bundle != null ? bundle : new Bundle());
        j.d(arguments, "fragment.arguments ?: (bundle ?: Bundle())");
        arguments.putBoolean("TAG_PUSH_ANIMATE_FRAGMENT", animate);
        // With no tag, a class Foo gets "…Foo" when single-instance, or "…Foo_<nanoTime>"
        // otherwise, so repeated pushes get distinct tags.
        String finalTag = tag != null ? tag : (fragment.getClass().getName() + (isSingleInstance ? "" : e.c.b.a.a.t('_').append(System.nanoTime()).toString()));
        arguments.putString("TAG_CLASS_NAME_FRAGMENT", finalTag);
        fragment.t0(arguments);

        // Zero means the activity's content view.
        final int cId = contentId != 0 ? contentId : android.R.id.content;

        if (isSingleInstance)
        {
            final String finalTag2 = finalTag;
            synchronized(finalTag2)
            {
                // A single-instance push is dropped when its tag is already tracked or
                // fragment.D() is true.
                boolean isFound = backStack.contains(finalTag2) || fragment.D();
                if (isFound)
                {
                    return;
                }
                // The tag is recorded even if showFragment fails, because showFragment only logs
                // exceptions.
                backStack.push(finalTag2);
                showFragment(fragment, animate, cId, finalTag2);
            }
        }
        else
        {
            // showing the fragment to the current backstack
            showFragment(fragment, animate, cId, finalTag);
            backStack.push(finalTag);
        }
    }

    public boolean popFragment(Fragment fragment, boolean animate)
    {
        j.e(fragment, "fragment");
        Bundle arguments = fragment.k_2;
        // Only fragments whose tag is still in backStack are removed; a fragment without arguments
        // gives a null tag and returns false.
        if (!backStack.remove(arguments != null ? arguments.getString("TAG_CLASS_NAME_FRAGMENT") : null))
        {
            return false;
        }
        else
        {
            // Not added to the manager's back stack; backStack here is the only record.
            a0_2 transaction = new t.n.d.a(fragmentManager);
            transaction.f();
            j.d(transaction, "fragmentManager\n        \u2026.disallowAddToBackStack()");
            try
            {
                // Animates if the caller asks or if the fragment was pushed with animation.
                if (animate || (fragment.k_2 != null && fragment.k_2.getBoolean("TAG_PUSH_ANIMATE_FRAGMENT")))
                {
                    transaction.b_4 = R.anim.slide_in_right;
                    transaction.c = R.anim.slide_out_right;
                    transaction.d = 0;
                    transaction.e_4 = 0;
                }
                transaction.h(fragment);
                transaction.e();

                if (onEmpty != null)
                {
                    onEmpty.b();
                }
            }
            catch (Exception e)
            {
                // On failure the removal is retried once on a later message; onEmpty is not called
                // on this path, but the tag is already gone, so true is still returned.
                new Handler().post(new RetryTransactionRunnable(transaction, fragment));
            }
            return true;
        }
    }

    public final void showFragment(Fragment fragment, boolean animate, int contentId, String tag)
    {
        try
        {
            a0_2 transaction = new t.n.d.a(fragmentManager);
            j.d(transaction, "fragmentManager.beginTransaction()");
            if (animate)
            {
                transaction.b_4 = R.anim.slide_in_right;
                transaction.c = R.anim.slide_out_right;
                transaction.d = 0;
                transaction.e_4 = 0;
            }
            transaction.f();
            transaction.g(contentId, fragment, tag, 1);
            transaction.f = 4097;
            transaction.e();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public <T extends Fragment> T find(n.a.c<T> clazz, String tag)
    {
        j.e(clazz, "clazz");
        // Iteration starts at the head, so with [Foo_200, Foo_100] the newest push, Foo_200, is
        // found.
        String name = tm1.A1(clazz).getName();
        String finalTag = tag;
        if (finalTag == null)
        {
            // first back stack tag that starts with the class name
            for (String it : backStack)
            {
                if (h.d(it, name, false, 2))
                {
                    finalTag = it;
                    break;
                }
            }
        }
        // Falls back to the plain class name, which is the tag a single-instance push uses.
        if(finalTag==null)
            finalTag = name;
        Fragment fragment = this.fragmentManager.I(finalTag);
        if(fragment!=null)
            return (T)fragment;
        return null;
    }

    public boolean pop(n.a.c<? extends Fragment> clazz, String tag, boolean animate)
    {
        Fragment popFragment = null;
        if (clazz != null)
        {
            final String name = tm1.A1(clazz).getName();
            // A class match can find a fragment that was not pushed here; popFragment then returns
            // false.
            List<Fragment> fragments = this.fragmentManager.M();
            // the top-most fragment of that class wins
            ListIterator<Fragment> iterator = fragments.listIterator(fragments.size());
            while (iterator.hasPrevious())
            {
                Fragment candidate = iterator.previous();
                if (j.a(candidate.getClass().getName(), name))
                {
                    popFragment = candidate;
                    break;
                }
            }
        }

        // Without a class match, the given tag or else the newest tracked tag is used.
        if (popFragment == null)
        {
            String finalTag = tag != null ? tag : this.peekTag();
            //noinspection ConstantConditions
            popFragment = this.fragmentManager.I(finalTag);
            if (popFragment == null)
            {
                return false;
            }
        }

        return this.popFragment(popFragment, animate);
    }

    /**
     * Null when nothing is tracked.
     */
    public final String peekTag()
    {
        return this.backStack.peek();
    }

    /**
     * The loop ends only once peekTag() returns null, so each call must take the head tag off the
     * stack; the last call repeats the original top tag with the caller's animate flag.
     */
    public void popAll(boolean animate)
    {
        String lastTag = this.peekTag();
        while (true)
        {
            String tag = this.peekTag();
            if (tag != null)
            {
                t_2.Y(this, null, tag, false, 1, null);
            }
            else
            {
                t_2.Y(this, null, lastTag, animate, 1, null);
                return;
            }
        }
    }
}
