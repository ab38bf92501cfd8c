package app.storage;

import com.ixbevia.video.wallpapers.ui.main.MainViewModel;

import w.a.x.a;

public final class DisposeAction implements a {
    public final MainViewModel viewModel;

    public DisposeAction(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Running this does one thing: it calls resetPremium on the view model.
        this.viewModel.resetPremium();
    }
}
