/*
 * Applies a page of wallpapers to the list view model. It advances the page counter, then either
 * replaces the adapter's items with the category entry followed by the page, or appends the page.
 * It then publishes the page through live data and records the page as loaded.
 */
package app.list.rx;

import com.ixbevia.video.wallpapers.data.api.ResponseModel;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class WallpaperListConsumer<T> implements Consumer<ResponseModel<List<WallpaperModel>>> {
    public final boolean prepend;
    public final ListWallpaperViewModel viewModel;

    public WallpaperListConsumer(ListWallpaperViewModel listWallpaperViewModel, boolean prepend) {
        this.viewModel = listWallpaperViewModel;
        this.prepend = prepend;
    }

    @Override    public void accept(ResponseModel<List<WallpaperModel>> responseModel) {
        // Incremented first, so lastSuccessfulPage gets the new value: page 2 becomes 3, and
        // lastSuccessfulPage becomes 3.
        viewModel.page++;
        if (this.prepend) {
            // The category's own model goes in at index 0, so the published list also starts with
            // it.
            responseModel.getData().add(0, this.viewModel.category.toWallpaperModel());
            this.viewModel.adapter.replaceItems(responseModel.getData());
        } else {
            this.viewModel.adapter.appendItems(responseModel.getData());
        }
        // Only this response's list is published, not the adapter's whole list.
        this.viewModel.wallpapersLiveData.setValue(responseModel.getData());
        viewModel.loaded = true;
        viewModel.lastSuccessfulPage = viewModel.page;
    }
}
