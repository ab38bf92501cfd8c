/*
 * Marks the start of a load by storing the current time in startTimeMillis. It then shows the
 * loading indicator through PremiumViewModel.showLoading$default, whatever the view model's loaded
 * state is.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import viewmodel.PremiumViewModel;

public final class LoadStartConsumer implements io.reactivex.functions.Consumer<Object> {
    public final DetailViewModel viewModel;

    public LoadStartConsumer(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public void accept(Object obj) {
        onStart(obj);
    }

    public void onStart(Object obj) {
        this.viewModel.startTimeMillis = System.currentTimeMillis();
        PremiumViewModel.showLoading$default(this.viewModel, false, false, 3, null);
    }
}
