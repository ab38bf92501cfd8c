/*
 * Runs after the country-server request in WallpaperPageFetcher succeeds. If the first server info
 * entry has a non-empty wallpaper list, it sets the view model's isRefreshing flag, so later
 * WallpaperPageFetcher calls request only the main URL. No entry, or a null or empty list, leaves
 * the flag as it is.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.data.model.ListWallpapersModel;
import com.ixbevia.video.wallpapers.data.model.ServerInfoModel;

import java.util.Collection;

public final class HasWallpapersConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public final WallpaperPageFetcher fetcher;

    public HasWallpapersConsumer(WallpaperPageFetcher wallpaperPageFetcher) {
        this.fetcher = wallpaperPageFetcher;
    }

    @Override
    public void accept(Object obj) {
        onCountryResult(obj);
    }

    public void onCountryResult(Object obj) {
        ListWallpapersModel first = kotlin.collections.CollectionsKt.firstOrNull(((ServerInfoModel) obj).getServerInfo());
        if (first != null) {
            Collection wallpapers = first.getWallpapers();
            if (!(wallpapers == null || wallpapers.isEmpty())) {
                this.fetcher.viewModel.isRefreshing = true;
            }
        }
    }
}
