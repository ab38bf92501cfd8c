package app.storage;

import com.ixbevia.video.wallpapers.ui.main.MainViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ErrorDisposeConsumer<T> implements Consumer<Object> {
    public final MainViewModel viewModel;

    public ErrorDisposeConsumer(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object error) {
        onError(error);
    }

    public void onError(Object error) {
        // For any error, dispose() is called on the view model's disposable if it is set. The error
        // itself is ignored.
        Throwable it = (Throwable) error;
        Disposable disposable = this.viewModel.disposable;
        if (disposable != null) {
            disposable.dispose();
        }

    }
}
