/*
 * Gives fragments Hilt injection and a wrapped context. The first attach creates a
 * FragmentContextWrapper around the base context and injects the fragment through the lazily built
 * component. getContext() and every layout inflater then use the wrapper, so views see the
 * fragment's component. Both onAttach overloads call injectIfNeeded after the superclass attach,
 * and the contextWrapper null check makes injection happen once per instance. ViewModels come from
 * Hilt's default factory when it provides one.
 */
package app.ui.editor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import androidx.lifecycle.ViewModelProvider;

import app.ui.fragment.ViewModelFragment;
import viewmodel.PremiumViewModel;

/**
 * Hilt base for fragments: wraps the fragment context and injects the fragment
 * the first time it is attached.
 */
public abstract class HiltBaseFragment<T extends ViewDataBinding, V extends PremiumViewModel> extends ViewModelFragment<T, V> implements GeneratedComponentManager<Object>
{
    /**
     * Null until the first injectIfNeeded; getContext() returns it, so the fragment reports no
     * context before attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in getComponent publishes a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public void attachAndInject(Context context)
    {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context)
    {
        attachAndInject(context);
    }

    @Override public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Only this overload checks that a repeated attach comes from the same activity as the
        // existing wrapper; onAttach(Context) skips the check.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        injectIfNeeded();
    }

    public LayoutInflater wrapInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The superclass inflater is wrapped again so inflated views get the fragment-scoped
        // context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        return wrapInflater(savedInstanceState);
    }

    public final void injectIfNeeded()
    {
        if (contextWrapper == null)
        {
            // super.getContext() is used because this class's getContext() returns the wrapper, which is still null
            // at this point.
            Context context = super.getContext();
            // Setting the wrapper before injecting marks this instance as done. The cast that
            // follows fails with ClassCastException unless the component is an EditorInjector and
            // the subclass an EditorTarget.
            contextWrapper = new FragmentContextWrapper(context, this);
            ((EditorInjector) getComponent()).injectEditor((EditorTarget) this);
        }
    }

    public final Object getComponent()
    {
        if (componentManager == null)
        {
            synchronized (componentLock)
            {
                if (componentManager == null)
                {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Object generatedComponent()
    {
        return getComponent();
    }

    /**
     * The factory from DefaultViewModelFactories takes precedence; only when it returns null is the inherited factory
     * used.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        ViewModelProvider.Factory hiltFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (hiltFactory != null)
        {
            return hiltFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override public Context getContext()
    {
        return contextWrapper;
    }
}
