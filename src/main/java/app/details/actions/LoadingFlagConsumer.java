package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import dialog.DialogConfig;

/**
 * Records the start time, then marks the view model premium and posts the premium dialog config.
 */
public final class LoadingFlagConsumer<T> implements w.a.x.c {
    public final DetailViewModel viewModel;

    public LoadingFlagConsumer(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public void f(Object obj) {
        this.viewModel.startTimeMillis = System.currentTimeMillis();
        this.viewModel.isPremium = true;
        this.viewModel.premiumState.j(new DialogConfig(true, false, true));
    }
}
