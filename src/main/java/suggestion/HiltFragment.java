/*
 * Base fragment that does Hilt field injection on attach and supplies Hilt's view-model factory.
 * Both onAttach overloads call injectIfNeeded, which wraps the context. It then gets the fragment
 * component lazily through generatedComponent and passes the fragment to
 * SuggestionListener.onAttachFragment. getContext returns the wrapped context and layout inflation
 * uses it, so views and lookups see the fragment's component.
 */
package suggestion;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.ui.fragment.ViewModelFragment;
import viewmodel.PremiumViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragment<T extends ViewDataBinding, V extends PremiumViewModel> extends ViewModelFragment<T, V>
        implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach; getContext returns it, so getContext is null before then.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper current = this.contextWrapper;
        boolean sameActivity = true;
        // Attaching to an activity other than the one already wrapped fails the Preconditions.checkState check.
        if (!(current == null || FragmentComponentManager.findActivity(current) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is built on a FragmentContextWrapper, so views inflated for this fragment
        // get the wrapped context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    /**
     * A non-null contextWrapper marks injection as done. Both onAttach overloads call this, so the later call
     * does nothing.
     */
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // super.getContext is used because this class's getContext returns contextWrapper,
            // which is still null here.
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            ((SuggestionListener) generatedComponent()).onAttachFragment((AppSuggestionFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so only one manager is created even
        // under concurrent calls.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefers the factory from DefaultViewModelFactories.getFragmentFactory and falls back to super.getDefaultViewModelProviderFactory().
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }
}
