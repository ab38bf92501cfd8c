package app.ui.editor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import e.g.b.d.e.a.tm1;

import t.r.e0;

import app.ui.fragment.ViewModelFragment;
import viewmodel.PremiumViewModel;

/**
 * Hilt base for fragments: wraps the fragment context and injects the fragment
 * the first time it is attached.
 */
public abstract class HiltBaseFragment<T extends ViewDataBinding, V extends PremiumViewModel> extends ViewModelFragment<T, V> implements v.a.b.b<Object>
{
    /**
     * Stays null until the first attach, so it also marks whether injection has already run.
     */
    public ContextWrapper contextWrapper;
    public volatile v.a.a.b.c.e_2 componentManager;
    public final Object componentLock = new Object();

    /**
     * Same attach path as the Activity overload below; both end in injectIfNeeded, which injects
     * only once.
     */
    @Override
    public void L(Context context)
    {
        super.L(context);
        injectIfNeeded();
    }

    /**
     * Re-attaching is allowed only to the activity the existing wrapper was built around; any
     * other activity fails the check.
     */
    @Override public void K(Activity activity)
    {
        this.I = true;
        tm1.S(contextWrapper == null
                        || v.a.a.b.c.e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        injectIfNeeded();
    }

    @Override
    public LayoutInflater V(Bundle savedInstanceState)
    {
        LayoutInflater inflater = t();
        return LayoutInflater.from(new v.a.a.b.c.g(inflater, this));
    }

    /**
     * The wrapper is assigned before injecting, so a second attach skips injection instead of
     * running it again.
     */
    public final void injectIfNeeded()
    {
        if (contextWrapper == null)
        {
            // super.n() is used because this class's n() returns the wrapper, which is still null
            // at this point.
            Context context = super.n();
            contextWrapper = new v.a.a.b.c.g(context, this);
            ((EditorInjector) d()).injectEditor((EditorTarget) this);
        }
    }

    /**
     * componentManager is built at most once; volatile plus the second null check under the lock
     * keeps racing callers from creating two.
     */
    @Override
    public final Object d()
    {
        if (componentManager == null)
        {
            synchronized (componentLock)
            {
                if (componentManager == null)
                {
                    componentManager = new v.a.a.b.c.e_2(this);
                }
            }
        }
        return componentManager.d();
    }

    /**
     * The factory from tm1.y1 takes precedence; only when it returns null is the inherited factory
     * used.
     */
    @Override
    public e0.b g()
    {
        e0.b hiltFactory = tm1.y1(this);
        if (hiltFactory != null)
        {
            return hiltFactory;
        }
        return super.g();
    }

    /**
     * Null before the first attach.
     */
    @Override public Context n()
    {
        return contextWrapper;
    }
}
