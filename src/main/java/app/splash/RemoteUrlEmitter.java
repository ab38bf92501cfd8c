/*
 * Produces a country code for choosing the config region. It requests WallpaperRequests.url and
 * converts the response with SplashViewModel.resolveCountryCode. On failure, RemoteUrlRetry makes
 * one more request and sends its outcome to RemoteUrlSuccessHandler or RemoteUrlErrorHandler. The
 * second of these falls back to the device language, so no branch here emits an error.
 */
package app.splash;

import app.model.ApiConstants.WallpaperRequests;

import com.ixbevia.video.wallpapers.ui.splash.SplashViewModel;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

public final class RemoteUrlEmitter implements SingleOnSubscribe<String> {
    public final SplashViewModel viewModel;

    public RemoteUrlEmitter(SplashViewModel splashViewModel) {
        this.viewModel = splashViewModel;
    }

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter<String> emitter) {
        this.viewModel.api.resolveUrl(WallpaperRequests.INSTANCE.url).subscribe(new Consumer() {
            @Override // io.reactivex.functions.Consumer
            public void accept(Object result) {
                String response = (String) result;
                emitter.onSuccess(SplashViewModel.resolveCountryCode(RemoteUrlEmitter.this.viewModel, response));
            }
        }, new RemoteUrlRetry(this, emitter));
    }

    /** On a failed request, asks once more and falls back to the device language on a second failure. */
    public static final class RemoteUrlRetry implements Consumer {
        /**
         * The handlers use this reference to reach the view model's repository, and use the
         * emitter below to complete the Single.
         */
        public final RemoteUrlEmitter urlEmitter;
        public final SingleEmitter<String> emitter;

        public RemoteUrlRetry(RemoteUrlEmitter remoteUrlEmitter, SingleEmitter<String> singleEmitter) {
            this.urlEmitter = remoteUrlEmitter;
            this.emitter = singleEmitter;
        }

        @Override // io.reactivex.functions.Consumer
        public void accept(Object error) {
            // The throwable is ignored, and the same URL is requested again at once with no delay.
            this.urlEmitter.viewModel.api.resolveUrl(WallpaperRequests.INSTANCE.url).subscribe(new RemoteUrlSuccessHandler<>(this), new RemoteUrlErrorHandler<>(this));
        }
    }
}
