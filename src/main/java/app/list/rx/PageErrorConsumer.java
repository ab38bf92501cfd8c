/*
 * Handles a failed page fetch. If nothing is shown yet, it fills the list with the videos from
 * loadVideosFromFile. It always removes the loading footer and resets currentPage to the last page
 * that succeeded.
 */
package app.list.rx;

import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

public final class PageErrorConsumer<T> implements Consumer {
    public final ListWallpaperViewModel viewModel;

    public PageErrorConsumer(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // Local videos are used only when the adapter is empty, so a failed later page never mixes
        // them into loaded results.
        if (this.viewModel.adapter.isEmpty()) {
            this.viewModel.adapter.appendItems(this.viewModel.loadVideosFromFile());
        }
        // Removed in both cases so the loading footer does not stay visible after a failure.
        this.viewModel.adapter.clearLoadingFooter();
        // Roll back to the last page that loaded successfully
        ListWallpaperViewModel listWallpaperViewModel = this.viewModel;
        listWallpaperViewModel.currentPage = listWallpaperViewModel.loadedPage;
    }
}
