package app.storage;

import com.ixbevia.video.wallpapers.ui.main.MainViewModel;

import w.a.x.c;

public final class ErrorDisposeConsumer<T> implements c {
    public final MainViewModel viewModel;

    public ErrorDisposeConsumer(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void f(Object o) {
        // For any error, e() is called on the view model's disposable if it is set. The error
        // itself is ignored.
        Throwable it = (Throwable) o;
        w.a.v.c disposable = this.viewModel.disposable;
        if (disposable != null) {
            disposable.e();
        }

    }
}
