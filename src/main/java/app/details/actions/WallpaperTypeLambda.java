package app.details.actions;

import app.wallpaper.WallpaperTarget;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

public final class WallpaperTypeLambda extends n.y.c.k implements n.y.b.l<Integer, n.r> {
    public final DownloadClickHandler parent;

    public WallpaperTypeLambda(DownloadClickHandler downloadClickHandler) {
        super(1);
        this.parent = downloadClickHandler;
    }

    @Override
    public Object f(Object o) {
        invoke(((Number) o).intValue());
        return n.r.a;
    }

    public final void invoke(int option) {
        DetailViewModel detailViewModel = (DetailViewModel) this.parent.fragment.getViewModel();
        int position = this.parent.fragment.currentPosition;
        // Option 2 gives LOCK and 3 gives BOTH. Any other value, including 1, gives HOME.
        WallpaperTarget type = option != 2 ? option != 3 ? WallpaperTarget.HOME : WallpaperTarget.BOTH : WallpaperTarget.LOCK;
        boolean isSoundOn = this.parent.fragment.isSoundEnabled();
        // A null view model throws a NullPointerException. A position with no item is skipped
        // without setting anything.
        if (detailViewModel != null) {
            n.y.c.j.e(type, "type");
            WallpaperModel itemOrNull = detailViewModel.adapter.getItemOrNull(position);
            if (itemOrNull != null) {
                detailViewModel.setWallpaper(itemOrNull, type, isSoundOn);
            }
        } else {
            throw null;
        }
    }
}
