/*
 * An Rx completion action that hands one fixed wallpaper to a callback when run; both are bound at
 * construction, so each run passes the same model.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import io.reactivex.functions.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WallpaperCallbackAction implements Action {
    public final Function1<WallpaperModel, Unit> callback;
    public final WallpaperModel wallpaper;

    public WallpaperCallbackAction(Function1 callback, WallpaperModel wallpaper) {
        this.callback = callback;
        this.wallpaper = wallpaper;
    }

    @Override    public final void run() {
        this.callback.invoke(this.wallpaper);
    }
}
