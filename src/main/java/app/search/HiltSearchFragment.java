/*
 * Base for the search fragment that connects it to Hilt injection. It lazily builds one
 * FragmentComponentManager, wraps the host context in a FragmentContextWrapper on the first
 * attach, and at that moment hands the fragment to its component through onFragmentReady.
 * getContext and the layout inflater both go through Hilt's wrappers, and the default view-model
 * factory comes from Hilt when Hilt supplies one. getContext returns null until onAttach has run.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.fragment.ViewModelFragment;
import viewmodel.PremiumViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltSearchFragment<T extends ViewDataBinding,
    V extends PremiumViewModel> extends ViewModelFragment<T, V>
    implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Runs its body at most once per instance: the null check on componentContext stops
   * onFragmentReady from firing again on a later attach. The cast to SearchFragment throws
   * ClassCastException for any other subclass.
   */
  public final void initContextWrapper() {
    if (componentContext == null) {
      // Uses super.getContext() because this class's getContext returns componentContext, which is
      // still null at this point.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((SearchFragmentCallback) generatedComponent()).onFragmentReady((SearchFragment) this);
    }
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A first attach passes because the wrapper is still null. A later attach to a different
    // activity fails with IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained."
    );
    initContextWrapper();
  }

  @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call wraps a new inflater, so views inflated by this fragment see the Hilt context.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field together with componentLock ensures concurrent
    // callers end up sharing a single manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
  }

  /** True once the view's binding and view model are set (the base's viewModelInitialized). */
  public boolean isInitialized() {
    return getViewModelInitialized();
  }

  @Override public Context getContext() {
    return componentContext;
  }

  @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory customFactory = DefaultViewModelFactories.getFragmentFactory(this);
    // Falls back to the base factory only when Hilt returns null.
    if (customFactory != null) return customFactory;
    return super.getDefaultViewModelProviderFactory();
  }
}
