/*
 * Supplies Hilt's fragment plumbing for its subclasses: a context wrapper tied to this fragment,
 * and a layout inflater built on the same kind of wrapper. It also builds the fragment component
 * lazily and provides Hilt's view-model factory. getContext returns the wrapper made in onAttach,
 * so it returns null before the first attach.
 */
package app.ui.request;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.fragment.ViewModelFragment;
import viewmodel.PremiumViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the screens that take nothing from the component but their view-model factory
 * (request, playlist): it wraps the context once and gives out the fragment's component.
 */
public abstract class ComponentFragment<T extends ViewDataBinding, V extends PremiumViewModel> extends ViewModelFragment<T, V>
        implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public FragmentComponentManager componentManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is made on the first attach only and is kept from then on.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(new FragmentContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final synchronized Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // Hilt's factory, built from this fragment, is preferred; without it, view models come
        // from the superclass's factory.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
