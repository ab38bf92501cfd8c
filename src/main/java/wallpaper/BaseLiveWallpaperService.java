package wallpaper;

import android.service.wallpaper.WallpaperService;

import com.ixbevia.video.wallpapers.services.wallpaper.LiveWallpaper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseLiveWallpaperService extends WallpaperService implements GeneratedComponentManager<Object> {

    public final Object lock = new Object();
    /**
     * The volatile field and the lock in getComponent() make sure the component is built only once, even when
     * several threads call getComponent() together.
     */
    public volatile ServiceComponentManager component;

    @Override
    public final Object generatedComponent() {
        return getComponent();
    }

    public final Object getComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ServiceComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    /**
     * Injection runs before super.onCreate so fields are set first. Subclasses must be
     * LiveWallpaper, or the cast throws.
     */
    @Override
    public void onCreate() {
        ((LiveWallpaperInjector) getComponent()).inject((LiveWallpaper) this);
        super.onCreate();
    }

}
