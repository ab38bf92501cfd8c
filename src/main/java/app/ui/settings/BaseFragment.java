package app.ui.settings;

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

import v.a.a.b.c.e_2;
import v.a.a.b.c.g;

/**
 * Base class that wraps the host context once and injects dependencies on the first attach.
 */
public abstract class BaseFragment<T extends ViewDataBinding, V extends PremiumViewModel> extends ViewModelFragment<T, V>
        implements v.a.b.b<Object> {
    public ContextWrapper contextWrapper;

    public volatile e_2 componentManager;

    public final Object componentLock = new Object();

    /**
     * Returns null until injectContext has run.
     */
    @Override
    public Context n() {
        return this.contextWrapper;
    }

    @Override
    public void L(Context context) {
        super.L(context);
        this.injectContext();
    }

    @Override
    public void K(Activity activity) {
        I = true;

        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeated attach is allowed only with the same activity as before.
        boolean b = contextWrapper == null || e_2.b(contextWrapper) == activity;
        tm1.S(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.injectContext();
    }

    @Override
    public LayoutInflater V(Bundle bundle) {
        LayoutInflater inflater = this.t();
        g contextWrapper = new g(inflater, this);
        return LayoutInflater.from(contextWrapper);
    }

    /**
     * contextWrapper doubles as the "already injected" flag, so injection runs once. this is cast
     * to SettingsFragment, so any other subclass fails here.
     */
    public final void injectContext() {
        if (this.contextWrapper == null) {
            Context context = super.n();
            this.contextWrapper = new g(context, this);
            ((SettingsFragmentInjector) this.d()).injectSettingsFragment((SettingsFragment) this);
        }
    }

    /**
     * Uses double-checked locking. componentManager is volatile, so it is created at most once and
     * other threads see it fully built.
     */
    @Override
    public final Object d() {
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new e_2(this);
                }
            }
        }

        return this.componentManager.d();
    }

    /**
     * Uses the factory from tm1.y1 when it is non-null, otherwise the inherited one.
     */
    @Override
    public e0.b g() {
        e0.b viewModelProvider = tm1.y1(this);
        if (viewModelProvider != null) {
            return viewModelProvider;
        }

        viewModelProvider = super.g();
        return viewModelProvider;
    }
}
