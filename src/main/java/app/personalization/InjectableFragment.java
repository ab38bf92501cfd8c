/*
 * Base fragment that wires Hilt injection by hand. On attach it wraps the host context and lazily
 * creates a FragmentComponentManager under double-checked locking. It then injects itself through
 * FragmentInjector. getContext and the layout inflater both hand out FragmentContextWrapper
 * contexts tied to this fragment. Injection runs once per instance, because the null
 * componentContext serves as the flag.
 */
package app.personalization;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.fragment.BaseFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach. A non-null value both holds the wrapped context and marks
     * injection as done.
     */
    public ContextWrapper componentContext;

    public InjectableFragment() {
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            // The component is cast to FragmentInjector and the fragment to
            // PersonalizationFragment, so only that subclass can pass this step.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            ((FragmentInjector) getOrCreateComponent()).inject((PersonalizationFragment) this);
        }
    }

    public LayoutInflater wrapLayoutInflater(Bundle bundle) {
        LayoutInflater viewInflater = super.onGetLayoutInflater(bundle);
        // The inflater's own context is wrapped, so views inflated by this fragment get a context
        // bound to it.
        return LayoutInflater.from(new FragmentContextWrapper(viewInflater, this));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return wrapLayoutInflater(bundle);
    }

    public final Object getOrCreateComponent() {
        // Double-checked locking. The volatile field lets the fast path skip the lock, and the
        // second check inside the lock stops two threads from both creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // Falls back to the default factory when DefaultViewModelFactories.getFragmentFactory gives none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    public Context getComponentContext() {
        return componentContext;
    }

    @Override
    public Context getContext() {
        // Returns the wrapped context instead of the host's, so this is null before the first
        // attach.
        return getComponentContext();
    }

    public void attachActivity(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Re-attaching is allowed only to the same activity the stored wrapper resolves to.
        // Attaching to a different activity makes checkState throw IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        attachActivity(activity);
    }

    public void attachContext(Context context) {
        // The Context path has no activity check and relies on injectIfNeeded to inject only once.
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        attachContext(context);
    }

    public volatile FragmentComponentManager componentManager;
    /**
     * Lock object for the double-checked creation in getOrCreateComponent; componentManager above
     * is volatile for the same reason.
     */
    public final Object componentLock = new Object();

}
