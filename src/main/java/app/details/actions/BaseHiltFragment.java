package app.details.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.ui.fragment.ViewModelFragment;
import e.g.b.d.e.a.tm1;
import viewmodel.PremiumViewModel;

/**
 * Base fragment that wraps its context for Hilt injection and creates the component manager
 * lazily.
 */
public abstract class BaseHiltFragment<T extends ViewDataBinding, V extends PremiumViewModel> extends ViewModelFragment<T, V> implements v.a.b.b<Object> {
    public ContextWrapper baseContext;
    public volatile v.a.a.b.c.e_2 componentManager;
    public final Object componentLock = new Object();

    @Override
    public void K(Activity activity) {
        I = true;
        ContextWrapper contextWrapper = this.baseContext;
        // Attaching is accepted only when no baseContext exists yet, or when the existing one
        // belongs to the same activity.
        tm1.S(contextWrapper == null || v.a.a.b.c.e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextAndInject();
    }

    @Override
    public LayoutInflater V(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = t();
        return LayoutInflater.from(new v.a.a.b.c.g(cloneInContext, this));
    }

    public final void initContextAndInject() {
        // Wrapping and onSelected run only on the first attach. Repeated calls from K and L are
        // skipped.
        if (baseContext == null) {

            Context context = super.n();
            baseContext = new v.a.a.b.c.g(context, this);
            ((SelectionListener) d()).onSelected((DetailFragment) this);
        }
    }

    @Override
    public final Object d() {
        // Double-checked creation under componentLock. The field is volatile, so other threads see
        // a fully built manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new v.a.a.b.c.e_2(this);
                }
            }
        }

        return componentManager.d();
    }

    @Override
    public void L(Context context) {
        super.L(context);
        initContextAndInject();
    }

    @Override
    public t.r.e0.b g() {
        t.r.e0.b defaultFactory = tm1.y1(this);
        if (defaultFactory != null) {
            return defaultFactory;
        }
        return super.g();
    }

    @Override
    public Context n() {
        // Returns the wrapped context, which is null until the first attach.
        return baseContext;
    }
}
