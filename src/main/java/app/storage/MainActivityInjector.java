package app.storage;

import com.ixbevia.video.wallpapers.ui.main.MainActivity;

/** Injects the dependencies of MainActivity. */
public interface MainActivityInjector{

    /**
     * Called from onCreate before super.onCreate, so fields are set first.
     */
    void inject(MainActivity activity);
}
