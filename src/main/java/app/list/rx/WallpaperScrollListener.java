/*
 * A WallpaperAdapter subclass whose two scroll callbacks only check that the RecyclerView is
 * non-null and do nothing else, so the parent's scroll handling never runs.
 */
package app.list.rx;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.nativead.WallpaperAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperScrollListener extends WallpaperAdapter {
    public WallpaperScrollListener(ScreenType screenType, WallpaperAdapter.VideoVisibleListener scrollListener) {
        // The arguments are null-checked only after super has already received them.
        super(screenType, scrollListener);
        Intrinsics.checkNotNullParameter(screenType, "screenType");
        Intrinsics.checkNotNullParameter(scrollListener, "scrollListener");
    }

    @Override    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }

    @Override    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }
}
