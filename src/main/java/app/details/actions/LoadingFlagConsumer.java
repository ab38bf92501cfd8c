package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import dialog.ProgressDialogFragment.DialogConfig;

/**
 * Records the start time, then marks the view model loading and posts the loading dialog config.
 */
public final class LoadingFlagConsumer implements io.reactivex.functions.Consumer<Object> {
    public final DetailViewModel viewModel;

    public LoadingFlagConsumer(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public void accept(Object obj) {
        showLoader(obj);
    }

    public void showLoader(Object obj) {
        this.viewModel.startTimeMillis = System.currentTimeMillis();
        this.viewModel.isLoading = true;
        this.viewModel.loaderState.postValue(new DialogConfig(true, false, true));
    }
}
