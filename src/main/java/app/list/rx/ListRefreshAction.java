/*
 * An Rx completion action that calls onLoadFinished on the list view model when the stream
 * completes.
 */
package app.list.rx;

import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Action;

public final class ListRefreshAction implements Action {
    public final ListWallpaperViewModel viewModel;

    public ListRefreshAction(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override    public final void run() {
        this.viewModel.onLoadFinished();
    }
}
