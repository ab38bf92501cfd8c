/*
 * The Hilt activity component. The injector interfaces' inject methods forward to the abstract
 * injectMainActivity and injectSplashActivity, which Dagger implements. Hilt's default view-model
 * factory lookup is answered from the bound factory set.
 */
package app.databinding;

import androidx.lifecycle.ViewModelProvider;

import app.splash.SplashActivityInjector;
import app.storage.MainActivityInjector;

import com.ixbevia.video.wallpapers.ui.main.MainActivity;
import com.ixbevia.video.wallpapers.ui.splash.SplashActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import java.util.Set;

/** The component of an activity: it injects the activities and gives their view-model factory. */
public abstract class ActivityComponent implements dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, MainActivityInjector, SplashActivityInjector {

    public abstract Set<ViewModelProvider.Factory> viewModelFactorySet();

    public abstract void injectMainActivity(MainActivity activity);

    public abstract void injectSplashActivity(SplashActivity activity);

    /**
     * Hilt's default factories read the activity's view-model factories through this method.
     */
    @Override
    public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        return viewModelFactorySet();
    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
        injectSplashActivity(activity);
    }
}
