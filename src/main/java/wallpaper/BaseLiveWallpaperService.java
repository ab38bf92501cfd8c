package wallpaper;

import android.service.wallpaper.WallpaperService;

import com.ixbevia.video.wallpapers.services.wallpaper.LiveWallpaper;

import v.a.a.b.c.f;

public abstract class BaseLiveWallpaperService extends WallpaperService implements v.a.b.b<Object> {

    public final Object lock = new Object();
    /**
     * The volatile field and the lock in d() make sure the component is built only once, even when
     * several threads call d() together.
     */
    public volatile f component;

    @Override
    public final Object d() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new f(this);
                }
            }
        }
        return component.d();
    }

    /**
     * Injection runs before super.onCreate so fields are set first. Subclasses must be
     * LiveWallpaper, or the cast throws.
     */
    @Override
    public void onCreate() {
        ((LiveWallpaperInjector) d()).inject((LiveWallpaper) this);
        super.onCreate();
    }

}
