/*
 * Holds the app name for the user agent, read once from resources when the class loads, so App's
 * context must exist by then.
 */
package app.core;

import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.R;

/** The app's own settings. */
public final class AppConfig {
    /** The app's name, as its user agent gives it. */
    public static final String appName = App.getContext().getString(R.string.app_name);

    private AppConfig() {
    }
}
