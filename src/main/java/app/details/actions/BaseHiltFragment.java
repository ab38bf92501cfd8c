/*
 * Base for data-binding fragments that get their dependencies from Hilt. On attach, through either
 * onAttach overload, it wraps the host context once, builds the fragment component lazily and
 * injects the fragment as a DetailFragment. Views are inflated from a wrapped inflater, and view
 * models come from Hilt's fragment factory when one exists. getContext returns the wrapped
 * context.
 */
package app.details.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.ui.fragment.ViewModelFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import viewmodel.PremiumViewModel;

public abstract class BaseHiltFragment<T extends ViewDataBinding, V extends PremiumViewModel> extends ViewModelFragment<T, V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Set on the first attach and never cleared here; its non-null value is what stops a second
     * wrap and injection.
     */
    public ContextWrapper baseContext;
    /**
     * Volatile so the unlocked null check in getComponent sees a manager fully built by another
     * thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        checkAttachAndInject(activity);
    }

    public void checkAttachAndInject(Activity activity) {
        ContextWrapper contextWrapper = this.baseContext;
        // A repeat attach passes only when the stored context leads back to the same activity; a
        // fragment attached again to another activity fails here with this message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextAndInject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return wrapInflater(savedInstanceState);
    }

    public LayoutInflater wrapInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's context is wrapped with this fragment, so views inflated for it can reach
        // the fragment's component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextAndInject() {
        // Wrapping and injectDetail run only on the first attach. Repeated calls from checkAttachAndInject and attachAndInject are
        // skipped.
        if (baseContext == null) {

            // super.getContext is used because this class's getContext returns baseContext, which
            // is still null at this point.
            Context context = super.getContext();
            baseContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            ((DetailInjector) getComponent()).injectDetail((DetailFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponent();
    }

    public final Object getComponent() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachAndInject(context);
    }

    public void attachAndInject(Context context) {
        initContextAndInject();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        androidx.lifecycle.ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (defaultFactory != null) {
            return defaultFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public Context getContext() {
        // Before the first attach this returns null rather than the host context.
        return wrappedContext();
    }

    public Context wrappedContext() {
        return baseContext;
    }
}
