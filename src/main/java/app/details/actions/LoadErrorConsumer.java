package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

/**
 * On a load error, clears the loading flag so another page can be requested.
 */
public final class LoadErrorConsumer<T> implements w.a.x.c {
    public final DetailViewModel viewModel;

    public LoadErrorConsumer(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public void f(Object obj) {
        this.viewModel.loading = false;
        // Reports that no more items arrived.
        this.viewModel.loadingState.l(Boolean.FALSE);
    }
}
