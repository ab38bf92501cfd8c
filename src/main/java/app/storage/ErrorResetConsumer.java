/*
 * Error callback that reports failure to observers of the view model's openAppLiveData by posting
 * false.
 */
package app.storage;

import com.ixbevia.video.wallpapers.ui.main.MainViewModel;

import io.reactivex.functions.Consumer;

public final class ErrorResetConsumer<T> implements Consumer<Object> {
    public final MainViewModel viewModel;

    public ErrorResetConsumer(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object error) {
        onError(error);
    }

    public void onError(Object error) {
        Throwable it = (Throwable) error;
        // postValue delivers the value on the main thread, so this may run on a background thread;
        // every error, whatever its type, posts false.
        this.viewModel.openAppLiveData.postValue(false);
    }
}
