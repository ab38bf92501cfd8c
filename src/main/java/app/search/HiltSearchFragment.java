package app.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.ui.fragment.ViewModelFragment;
import viewmodel.PremiumViewModel;

import e.g.b.d.e.a.tm1;

import t.r.e0;

/**
 * Base class for search fragments. It wraps the fragment context and owns a lazily created
 * component manager.
 */
public abstract class HiltSearchFragment<T extends ViewDataBinding,
    V extends PremiumViewModel> extends ViewModelFragment<T, V>
    implements v.a.b.b<Object> {
  public ContextWrapper componentContext;

  public volatile v.a.a.b.c.e_2 componentManager;

  public final Object componentLock = new Object();

  /**
   * Runs once per instance. The wrapper and the onFragmentReady callback happen only while
   * componentContext is null. The cast assumes this instance is a SearchFragment.
   */
  public final void initContextWrapper() {
    if (componentContext == null) {
      componentContext = new v.a.a.b.c.g(super.getContext(), this);
      ((SearchFragmentCallback) d()).onFragmentReady((SearchFragment) this);
    }
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes because the wrapper is still null. A later attach to a different
    // activity fails this check.
    ContextWrapper wrapper = componentContext;
    tm1.S(wrapper == null || v.a.a.b.c.e_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained."
    );
    initContextWrapper();
  }

  @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = t();
    return LayoutInflater.from(new v.a.a.b.c.g(inflater, this));
  }

  @Override
  public final Object d() {
    // Double-checked creation. componentManager is volatile, so other threads see a fully built
    // instance.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new v.a.a.b.c.e_2(this);
        }
      }
    }
    return componentManager.d();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
  }

  /**
   * Returns null until the first onAttach has run.
   */
  @Override public Context getContext() {
    return componentContext;
  }

  @Override public e0.b getDefaultViewModelProviderFactory() {
    e0.b customFractory = tm1.y1(this);
    if (customFractory != null) return customFractory;
    return super.getDefaultViewModelProviderFactory();
  }
}
