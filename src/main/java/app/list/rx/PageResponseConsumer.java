/*
 * Applies one paged response to the list view model. It advances the page counter on non-empty
 * data and falls back to local videos when both the list and the reply are empty. It then replaces
 * or appends adapter items, publishes the page to LiveData and records the page as loaded.
 */
package app.list.rx;

import com.ixbevia.video.wallpapers.data.api.ResponseModel;
import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

public final class PageResponseConsumer<T> implements Consumer {
    public final ListWallpaperViewModel viewModel;
    public final boolean refresh;

    public PageResponseConsumer(ListWallpaperViewModel listWallpaperViewModel, boolean refresh) {
        this.viewModel = listWallpaperViewModel;
        this.refresh = refresh;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        ResponseModel responseModel = (ResponseModel) obj;
        boolean isEmpty = responseModel.getData().isEmpty();
        if (!isEmpty) {
            // An empty reply leaves currentPage unchanged, so the next request asks for the same
            // page again.
            this.viewModel.currentPage++;
        }
        // Both conditions must hold. On a first load that returns nothing, the reply's data list
        // is filled from loadVideosFromFile. An empty reply on later pages adds nothing.
        if (this.viewModel.adapter.isEmpty() && isEmpty) {
            responseModel.getData().addAll(this.viewModel.loadVideosFromFile());
        }
        // A refresh replaces the adapter's contents; paging appends to them.
        if (this.refresh) {
            this.viewModel.adapter.replaceItems(responseModel.getData());
        } else {
            this.viewModel.adapter.appendItems(responseModel.getData());
        }
        // The LiveData receives only this response's data, not the whole adapter list.
        this.viewModel.wallpapersLiveData.setValue(responseModel.getData());
        ListWallpaperViewModel listWallpaperViewModel = this.viewModel;
        listWallpaperViewModel.dataLoaded = true;
        // Recorded after the increment. For example, currentPage 2 with non-empty data becomes 3
        // and loadedPage becomes 3, which is the value PageErrorConsumer rolls back to.
        listWallpaperViewModel.loadedPage = listWallpaperViewModel.currentPage;
    }
}
