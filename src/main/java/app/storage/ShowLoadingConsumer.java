package app.storage;

import com.ixbevia.video.wallpapers.ui.main.MainViewModel;

import viewmodel.PremiumViewModel;

import w.a.x.c;

public final class ShowLoadingConsumer<T> implements c {
    public final MainViewModel viewModel;

    public ShowLoadingConsumer(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void f(Object o) {
        w.a.v.c it = (w.a.v.c) o;
        // The received value is unused. Loading is shown with default arguments.
        PremiumViewModel.showLoading$default(this.viewModel, false, false, 3, null);
    }
}
