/*
 * Base activity that lazily builds a Hilt component, injects the concrete activity from it, and
 * supplies Hilt's view-model factory. getOrCreateComponent creates the component manager once and
 * serves both generatedComponent and onCreate. onCreate must inject before delegating to the
 * superclass.
 */
package app.storage;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseBindingActivity;
import viewmodel.PremiumViewModel;

import com.ixbevia.video.wallpapers.ui.main.MainActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Base for MainActivity that injects its dependencies before initialization. */
public abstract class InjectingActivity<T extends ViewDataBinding, V extends PremiumViewModel> extends BaseBindingActivity<T,V> implements GeneratedComponentManager<Object> {
    // Component manager to handle the injection and creation of the dependencies.
    public volatile ActivityComponentManager componentManager;

    /**
     * Monitor that guards the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponent();
    }

    public final Object getOrCreateComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory result = DefaultViewModelFactories.getActivityFactory(this);
        // When Hilt supplies no factory, the superclass default is used instead.
        if (result != null) {
            return result;
        }

        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Injection runs before super.onCreate, so injected fields are set when the superclass setup
     * runs; the cast means only a MainActivity can use this base.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((MainActivityInjector) getOrCreateComponent()).inject((MainActivity) this);
        super.onCreate(savedInstanceState);
    }
}
