/*
 * Callback for the set-wallpaper dialog choice. It converts the chosen number to a WallpaperTarget
 * and asks the fragment's view model to set the held wallpaper on that target, passing false as
 * the third argument.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import app.core.device.DeviceCheck.WallpaperTarget;
import app.dialog.SetWallpaperDialog;

public final class SetWallpaperFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DetailFragment fragment;
    public final WallpaperModel wallpaper;

    public SetWallpaperFunction(DetailFragment detailFragment, WallpaperModel wallpaperModel) {
        super(1);
        this.fragment = detailFragment;
        this.wallpaper = wallpaperModel;
    }

    @Override
    public Object invoke(Object obj) {
        return setTarget(obj);
    }

    public Object setTarget(Object obj) {
        // The Number cast accepts any boxed numeric type; a non-numeric value throws
        // ClassCastException.
        int option = ((Number) obj).intValue();
        WallpaperTarget target;
        DetailViewModel detailViewModel = this.fragment.getViewModel();
        WallpaperModel wallpaperModel = this.wallpaper;
        // Only SetWallpaperDialog.LOCK and SetWallpaperDialog.BOTH map to their own targets; every
        // other value falls through to WallpaperTarget.HOME.
        switch (option) {
            case SetWallpaperDialog.LOCK:
                target = WallpaperTarget.LOCK;
                break;
            case SetWallpaperDialog.BOTH:
                target = WallpaperTarget.BOTH;
                break;
            default:
                target = WallpaperTarget.HOME;
                break;
        }
        detailViewModel.setWallpaper(wallpaperModel, target, false);
        return kotlin.Unit.INSTANCE;
    }
}
