package app.storage;

import com.ixbevia.video.wallpapers.ui.main.MainViewModel;

import io.reactivex.functions.Action;

public final class DisposeAction implements Action {
    public final MainViewModel viewModel;

    public DisposeAction(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Running this does one thing: it calls stopLoading on the view model.
        this.viewModel.stopLoading();
    }
}
