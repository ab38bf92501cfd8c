package app.personalization;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.fragment.BaseFragment;

import e.g.b.d.e.a.tm1;

import t.r.e0;

import v.a.a.b.c.g;

public abstract class InjectableFragment extends BaseFragment implements v.a.b.b<Object> {
    public ContextWrapper componentContext;

    public InjectableFragment() {
    }

    public final void injectIfNeeded() {
        // componentContext doubles as the "already injected" flag, so injection runs once per
        // instance.
        if (componentContext == null) {
            // The cast below works only for PersonalizationFragment; any other subclass throws
            // ClassCastException.
            componentContext = new g(super.n(), this);
            ((FragmentInjector) d()).inject((PersonalizationFragment) this);
        }
    }

    @Override
    public LayoutInflater V(Bundle bundle) {
        LayoutInflater viewInflater = t();
        return LayoutInflater.from(new g(viewInflater, this));
    }

    @Override
    public final Object d() {
        // Double-checked locking; componentManager is volatile so other threads never see a
        // half-built instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new v.a.a.b.c.e_2(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public e0.b g() {
        e0.b factory = tm1.y1(this);
        // Falls back to the default factory when tm1.y1 gives none.
        return factory != null ? factory : super.g();
    }

    @Override
    public Context n() {
        // Returns null until injectIfNeeded has run.
        return componentContext;
    }

    @Override
    public void K(Activity activity) {
        I = true;
        ContextWrapper componentContext = this.componentContext;
        // Reattaching is allowed only to the same activity the wrapped context came from.
        tm1.S(componentContext == null || v.a.a.b.c.e_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void L(Context context) {
        super.L(context);
        injectIfNeeded();
    }

    public volatile v.a.a.b.c.e_2 componentManager;
    public final Object componentLock = new Object();

}
