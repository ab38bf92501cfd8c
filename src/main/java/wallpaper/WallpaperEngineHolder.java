/*
 * Gives wallpaper helpers the app context and settings store, and answers whether the attached
 * engine is a preview.
 */
package wallpaper;

import android.content.Context;
import android.service.wallpaper.WallpaperService;

import java.lang.ref.WeakReference;

import app.prefs.SettingsStore;

public abstract class WallpaperEngineHolder {

    public final Context context;
    public final SettingsStore storage;
    /**
     * Weak, so the holder does not keep an engine alive; it may be unset or already cleared.
     */
    public WeakReference<WallpaperService.Engine> engineRef;

    public WallpaperEngineHolder(Context context, SettingsStore storage) {
        this.context = context;
        this.storage = storage;
    }

    public final boolean isPreview() {
        WeakReference<WallpaperService.Engine> engineRef = this.engineRef;
        if (engineRef != null) {
            WallpaperService.Engine engine = engineRef.get();
            if (engine != null) {
                return engine.isPreview();
            }
        }
        // Both an unset reference and a collected engine count as not a preview.
        return false;
    }

}
