/*
 * Entry point that the activity component is cast to for injecting SplashActivity.
 */
package app.splash;

import com.ixbevia.video.wallpapers.ui.splash.SplashActivity;

public interface SplashActivityInjector {
    void inject(SplashActivity splashActivity);
}
