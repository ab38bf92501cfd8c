package app.storage;

import com.ixbevia.video.wallpapers.ui.main.MainViewModel;

import viewmodel.PremiumViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ShowLoadingConsumer<T> implements Consumer<Object> {
    public final MainViewModel viewModel;

    public ShowLoadingConsumer(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        onSubscribe(o);
    }

    public void onSubscribe(Object o) {
        Disposable it = (Disposable) o;
        // The received value is unused. Loading is shown with default arguments.
        PremiumViewModel.showLoading$default(this.viewModel, false, false, 3, null);
    }
}
