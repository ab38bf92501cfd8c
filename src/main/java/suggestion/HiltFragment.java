package suggestion;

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
 * Base fragment that wraps its context and runs injection once per attach.
 */
public abstract class HiltFragment<T extends ViewDataBinding, V extends PremiumViewModel> extends ViewModelFragment<T, V>
        implements v.a.b.b<Object> {

    public ContextWrapper contextWrapper;

    public volatile v.a.a.b.c.e_2 componentManager;

    public final Object componentLock = new Object();

    @Override
    public void K(Activity activity) {
        this.I = true;
        ContextWrapper current = this.contextWrapper;
        boolean sameActivity = true;
        // Attaching to an activity other than the one already wrapped fails the tm1.S check.
        if (!(current == null || v.a.a.b.c.e_2.b(current) == activity)) {
            sameActivity = false;
        }
        tm1.S(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater V(Bundle bundle) {
        LayoutInflater inflater = t();
        return LayoutInflater.from(new v.a.a.b.c.g(inflater, this));
    }

    /**
     * A non-null contextWrapper marks injection as done. Both K and L call this, so the later call
     * does nothing.
     */
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            Context context = super.n();
            // The cast below needs this fragment to be an AppSuggestionFragment.
            this.contextWrapper = new v.a.a.b.c.g(context, this);
            ((SuggestionListener) d()).onAttachFragment((AppSuggestionFragment) this);
        }
    }

    @Override
    public final Object d() {
        // Double-checked locking. The volatile field makes the created manager visible to other
        // threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new v.a.a.b.c.e_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public void L(Context context) {
        super.L(context);
        injectIfNeeded();
    }

    @Override
    public e0.b g() {
        // Prefers the factory from tm1.y1 and falls back to super.g().
        e0.b factory = tm1.y1(this);
        if (factory != null) {
            return factory;
        }
        return super.g();
    }

    @Override
    public Context n() {
        // Null until injection runs.
        return this.contextWrapper;
    }
}
