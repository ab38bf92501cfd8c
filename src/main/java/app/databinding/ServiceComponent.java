/*
 * Injects the live wallpaper service: inject from LiveWallpaperInjector forwards to
 * injectLiveWallpaper, which a concrete subclass implements.
 */
package app.databinding;

import com.ixbevia.video.wallpapers.services.wallpaper.LiveWallpaper;

import wallpaper.LiveWallpaperInjector;

/** The component of a service: it injects the live wallpaper. */
public abstract class ServiceComponent implements dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.components.ServiceComponent, LiveWallpaperInjector {

    public abstract void injectLiveWallpaper(LiveWallpaper wallpaper);

    /**
     * Bridge so that the service sees only its injector interface.
     */
    @Override
    public void inject(LiveWallpaper service) {
        injectLiveWallpaper(service);
    }
}
