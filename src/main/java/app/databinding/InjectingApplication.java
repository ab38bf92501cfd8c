package app.databinding;

import android.app.Application;

import com.ixbevia.video.wallpapers.App;

import app.di.DataModule;
import app.di.network.NetworkModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectingApplication extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new AppComponent(new ApplicationContextModule(this), new DataModule(), new NetworkModule()));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Subclasses must be App, and generatedComponent() must return an AppInjector, or these casts throw
     * ClassCastException.
     */
    @Override
    public void onCreate() {
        // Inject the application before the rest of onCreate runs.
        ((AppInjector) generatedComponent()).injectApp((App) this);
        super.onCreate();
    }
}
