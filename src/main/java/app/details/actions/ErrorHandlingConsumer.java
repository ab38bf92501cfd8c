/*
 * Consumer that ignores the value it receives and acts on the adapter state. With no items shown
 * it starts loadWallpapers again; otherwise it hides loading and marks the view model loaded.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

public final class ErrorHandlingConsumer implements io.reactivex.functions.Consumer<Object> {
    public final DetailViewModel viewModel;

    public ErrorHandlingConsumer(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public void accept(Object obj) {
        onError(obj);
    }

    public void onError(Object obj) {
        if (this.viewModel.adapter.items.isEmpty()) {
            this.viewModel.loadWallpapers();
            return;
        }
        this.viewModel.hideLoading();
        this.viewModel.loaded = true;
    }
}
