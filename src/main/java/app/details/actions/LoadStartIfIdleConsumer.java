/*
 * Shows the loading indicator only while the view model's loaded flag is false, so loads after
 * content has arrived run without it. Unlike LoadStartConsumer, it records no start time.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import viewmodel.PremiumViewModel;

public final class LoadStartIfIdleConsumer implements io.reactivex.functions.Consumer<Object> {
    public final DetailViewModel viewModel;

    public LoadStartIfIdleConsumer(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public void accept(Object obj) {
        onStart(obj);
    }

    public void onStart(Object obj) {
        if (!this.viewModel.loaded) {
            PremiumViewModel.showLoading$default(this.viewModel, false, false, 3, null);
        }
    }
}
