/*
 * Finishes the country lookup when the retry request succeeds. It converts the response with
 * SplashViewModel.resolveCountryCode, as the first attempt does, and emits the result through the
 * emitter held by RemoteUrlRetry.
 */
package app.splash;

import com.ixbevia.video.wallpapers.ui.splash.SplashViewModel;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

public final class RemoteUrlSuccessHandler<T> implements Consumer {
    public final RemoteUrlEmitter.RemoteUrlRetry parent;

    public RemoteUrlSuccessHandler(RemoteUrlEmitter.RemoteUrlRetry remoteUrlRetry) {
        this.parent = remoteUrlRetry;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object result) {
        String response = (String) result;
        SingleEmitter<String> emitter = this.parent.emitter;
        SplashViewModel viewModel = this.parent.urlEmitter.viewModel;
        emitter.onSuccess(SplashViewModel.resolveCountryCode(viewModel, response));
    }
}
