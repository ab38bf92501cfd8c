/*
 * Resets the view model's loading flag and its loading state to false when invoked. setValue is
 * the synchronous LiveData call, so this must run on the main thread.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

public final class LoadErrorConsumer implements io.reactivex.functions.Consumer<Object> {
    public final DetailViewModel viewModel;

    public LoadErrorConsumer(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public void accept(Object obj) {
        onError(obj);
    }

    public void onError(Object obj) {
        this.viewModel.loading = false;
        this.viewModel.getLoadingState().setValue(Boolean.FALSE);
    }
}
