package app.storage;

import com.ixbevia.video.wallpapers.ui.main.MainViewModel;

import w.a.x.c;

public final class ErrorResetConsumer<T> implements c {
    public final MainViewModel viewModel;

    public ErrorResetConsumer(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void f(Object o) {
        Throwable it = (Throwable) o;
        // Any error posts false, the same as a null file in SaveResultConsumer.
        this.viewModel.openAppLiveData.l(false);
    }
}
