/*
 * Base activity that lazily builds a Hilt activity component, uses it to inject the splash
 * activity before the framework's onCreate runs, and supplies Hilt's view model factory as the
 * default. The component is created once under componentLock and then reused on every
 * generatedComponent call.
 */
package app.splash;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingActivity;
import viewmodel.PremiumViewModel;

import com.ixbevia.video.wallpapers.ui.splash.SplashActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseInjectActivity<T extends ViewDataBinding, V extends PremiumViewModel> extends BaseBindingActivity<T, V> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock once it is
        // set, and the inner check stops two racing threads from each creating a manager.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory when Hilt returns none.
        ViewModelProvider.Factory viewModelFactory = DefaultViewModelFactories.getActivityFactory(this);
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ((SplashActivityInjector) generatedComponent()).inject((SplashActivity) this);
        // Injection comes first so that injected fields are already set while the superclass
        // onCreate runs.
        super.onCreate(bundle);
    }
}
