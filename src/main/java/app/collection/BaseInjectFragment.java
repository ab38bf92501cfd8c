/*
 * Base for a Hilt-style fragment that builds its injection component lazily and injects itself
 * once on attach. Both onAttach overloads end in injectIfNeeded, which wraps the host context in a
 * FragmentContextWrapper and, while componentContext is still null, asks generatedComponent for
 * the component and injects this fragment into it. generatedComponent creates the
 * FragmentComponentManager at most once under componentLock. getContext and the inflater from
 * onGetLayoutInflater both hand out wrapped contexts, and the default ViewModel factory comes from
 * Hilt when it supplies one.
 */
package app.collection;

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

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class BaseInjectFragment<T extends ViewDataBinding, V extends PremiumViewModel>
    extends ViewModelFragment<T, V> implements GeneratedComponentManager<Object> {

  /**
   * Set on the first injectIfNeeded call; once non-null it marks injection as done. getContext
   * returns it, so getContext gives null before the first attach.
   */
  public ContextWrapper componentContext;

  /**
   * volatile so the unlocked null check in generatedComponent sees a fully built manager created
   * on another thread.
   */
  public volatile FragmentComponentManager componentManager;

 public final Object componentLock = new Object();

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper currentContext = this.componentContext;
    // A repeat attach passes only when the wrapped context's activity is the activity being
    // attached now; attaching to a different activity throws IllegalStateException.
    Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned inflater receive a context that wraps this fragment
    // instead of the plain host context.
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  public final void injectIfNeeded() {
    // The null check makes injection run once even though both onAttach overloads call this
    // method.
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      ((FragmentInjector) generatedComponent()).injectFragment((CollectionFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the second check inside the lock stops two threads that both saw
    // null from building two managers.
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
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory provider = DefaultViewModelFactories.getFragmentFactory(this);
    // Hilt's fragment factory is used whenever it is non-null; the superclass factory is only the
    // fallback.
    if (provider != null) {
      return provider;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public Context getContext() {
    return componentContext;
  }
}
