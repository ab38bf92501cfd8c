/*
 * Base for Hilt-injected fragments. It wraps the fragment's context and layout inflater in Hilt's
 * FragmentContextWrapper, creates a FragmentComponentManager lazily, and injects dependencies on
 * the first attach. Both onAttach overloads lead to injectContext, which acts only while
 * contextWrapper is still null, so injection runs once per instance. The component is cast to
 * SettingsFragmentInjector and this to SettingsFragment, so any other subclass fails during
 * injection. getContext returns the wrapper rather than the raw host context, and view models
 * default to Hilt's fragment factory when one exists.
 */
package app.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.ui.fragment.ViewModelFragment;
import viewmodel.PremiumViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseFragment<T extends ViewDataBinding, V extends PremiumViewModel> extends ViewModelFragment<T, V>
        implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;

    /**
     * volatile is required by the double-checked locking in getOrCreateComponent, so that a thread
     * skipping the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public Context getComponentContext() {
        return this.contextWrapper;
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, because contextWrapper is set only in
        // injectContext.
        return getComponentContext();
    }

    public void attachContext(Context context) {
        super.onAttach(context);
        this.injectContext();
    }

    @Override
    public void onAttach(Context context) {
        attachContext(context);
    }

    public void attachActivity(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach passes only if no wrapper exists yet or the existing wrapper belongs to
        // the same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.injectContext();
    }

    @Override
    public void onAttach(Activity activity) {
        attachActivity(activity);
    }

    public LayoutInflater wrapLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the Hilt wrapper as their context, and that
        // wrapper carries this fragment.
        FragmentContextWrapper contextWrapper = new FragmentContextWrapper(inflater, this);
        return LayoutInflater.from(contextWrapper);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return wrapLayoutInflater(bundle);
    }

    public final void injectContext() {
        if (this.contextWrapper == null) {
            // super.getContext is used because the overridden getContext would return the wrapper,
            // which is still null at this point.
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            ((SettingsFragmentInjector) this.getOrCreateComponent()).injectSettingsFragment((SettingsFragment) this);
        }
    }

    /**
     * Double-checked locking: the first check avoids the lock once the manager exists, and the
     * second check stops two threads from each creating a manager.
     */
    public final Object getOrCreateComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponent();
    }

    /**
     * Uses the factory from DefaultViewModelFactories.getFragmentFactory when it is non-null, otherwise the inherited one.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory viewModelProvider = DefaultViewModelFactories.getFragmentFactory(this);
        if (viewModelProvider != null) {
            return viewModelProvider;
        }

        return super.getDefaultViewModelProviderFactory();
    }
}
