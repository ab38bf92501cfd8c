/*
 * Declares the injection entry point that BaseLiveWallpaperService's onCreate casts its component
 * to.
 */
package wallpaper;

import com.ixbevia.video.wallpapers.services.wallpaper.LiveWallpaper;

public interface LiveWallpaperInjector {
    void inject(LiveWallpaper service);
}
