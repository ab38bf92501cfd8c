/*
 * On subscription, shows the view model's loading state; the Disposable itself is not kept.
 */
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
    public void accept(Object disposable) {
        onSubscribe(disposable);
    }

    public void onSubscribe(Object disposable) {
        Disposable it = (Disposable) disposable;
        // In the Kotlin default-argument mask, 3 marks both boolean parameters as defaulted, so
        // the two false values passed here are replaced by the defaults.
        PremiumViewModel.showLoading$default(this.viewModel, false, false, 3, null);
    }
}
