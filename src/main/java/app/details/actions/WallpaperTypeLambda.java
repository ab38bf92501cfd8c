/*
 * Receives the option chosen in the set-wallpaper dialog and sets the fragment's current item as
 * wallpaper for the matching target, without changing the item list.
 */
package app.details.actions;

import app.core.device.DeviceCheck.WallpaperTarget;
import app.dialog.SetWallpaperDialog;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

public final class WallpaperTypeLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadClickHandler parent;

    public WallpaperTypeLambda(DownloadClickHandler downloadClickHandler) {
        super(1);
        this.parent = downloadClickHandler;
    }

    @Override
    public Object invoke(Object o) {
        return choose(o);
    }

    public Object choose(Object o) {
        invoke(((Number) o).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(int option) {
        DetailViewModel detailViewModel = this.parent.fragment.getViewModel();
        // The position is read when the choice is made, not when the dialog opened.
        int position = this.parent.fragment.currentPosition;
        // LOCK maps to LOCK and BOTH to BOTH; any other option value maps to HOME.
        WallpaperTarget type = option != SetWallpaperDialog.LOCK ? option != SetWallpaperDialog.BOTH ? WallpaperTarget.HOME : WallpaperTarget.BOTH : WallpaperTarget.LOCK;
        boolean isSoundOn = this.parent.fragment.isSoundEnabled();
        if (detailViewModel != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
            WallpaperModel itemOrNull = detailViewModel.adapter.getItemOrNull(position);
            // With no item at that position, nothing is set.
            if (itemOrNull != null) {
                detailViewModel.setWallpaper(itemOrNull, type, false);
            }
        } else {
            throw null;
        }
    }
}
