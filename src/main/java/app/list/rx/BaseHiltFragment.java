/*
 * Base fragment that joins Hilt injection for list screens. On attach it wraps the host context in
 * a Hilt context wrapper once, then injects through a lazily built fragment component. getContext
 * returns that wrapper, so it is null before the first attach. Layout inflaters and the default
 * view model factory are also routed through Hilt.
 */
package app.list.rx;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.fragment.ViewModelFragment;
import viewmodel.PremiumViewModel;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment
        <T extends ViewDataBinding, V extends PremiumViewModel> extends ViewModelFragment<T, V>
        implements GeneratedComponentManager<Object> {
    // ContextWrapper is also returned by getContext().
    public ContextWrapper contextWrapper;
    /**
     * Built on first use by generatedComponent under lock; volatile so the double-checked read
     * sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();

    @Override    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // A later attach must come from the same activity as the first, or checkState throws.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        // Both onAttach overloads call inject, but it does its work only while contextWrapper is
        // null, so the second call does nothing.
        inject();
    }

    @Override    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context tied to the fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void inject() {
        if (contextWrapper == null) {
            // super.getContext is used because the overridden getContext returns the wrapper,
            // which is still null here.
            Context context = super.getContext();
            // Setting the wrapper before bindFragment marks injection as done. bindFragment casts
            // this to ListWallpaperFragment, so a subclass of any other type fails with
            // ClassCastException.
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(
                            context,
                            this);

            ((ListWallpaperListener) generatedComponent())
                    .bindFragment((ListWallpaperFragment) this);
        }
    }

    @Override    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is used, and the base factory only when none is returned.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }
}
