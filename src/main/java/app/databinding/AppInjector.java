/*
 * Declares the single call that injects the App instance.
 */
package app.databinding;

import com.ixbevia.video.wallpapers.App;

/** The application component as InjectingApplication sees it. */
public interface AppInjector {
    void injectApp(App app);
}
