package app.databinding;

import android.app.Application;

import com.ixbevia.video.wallpapers.App;

import v.a.b.b;

public abstract class InjectingApplication extends Application implements b<Object> {

    public final v.a.a.b.c.c componentManager = new v.a.a.b.c.c(new v.a.a.b.c.d() {});

    @Override
    public final Object d() {
        return componentManager.d();
    }

    /**
     * Subclasses must be App, and d() must return an AppInjector, or these casts throw
     * ClassCastException.
     */
    @Override
    public void onCreate() {
        // Inject the application before the rest of onCreate runs.
        ((AppInjector) d()).injectApp((App) this);
        super.onCreate();
    }
}
