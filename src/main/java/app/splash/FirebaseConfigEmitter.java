/*
 * Emits the app's config JSON from Firebase Remote Config by activating the fetched values and
 * then reading the string under a key built from the package name. The Single succeeds only with a
 * non-empty string. A failed activation or an empty value becomes an error, and that error goes to
 * the RxJava global handler if the subscriber can no longer receive it.
 */
package app.splash;

import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.ui.splash.SplashViewModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.text.StringsKt;

public final class FirebaseConfigEmitter implements SingleOnSubscribe<String> {
    public final SplashViewModel viewModel;

    public FirebaseConfigEmitter(SplashViewModel splashViewModel) {
        this.viewModel = splashViewModel;
    }

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter<String> emitter) {
        Task<Boolean> task = FirebaseRemoteConfig.getInstance().activate();
        OnCompleteListener<Boolean> onCompleteListener = new OnCompleteListener<Boolean>() {
            @Override // com.google.android.gms.tasks.OnCompleteListener
            public final void onComplete(Task<Boolean> config) {
                // Once the subscriber is disposed, a completion that arrives later is dropped.
                if (!emitter.isDisposed()) {
                    Throwable error;
                    if (config.isSuccessful()) {
                        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
                        // Remote key is "configs_" followed by the package name with dots replaced
                        StringBuilder key = new StringBuilder().append("configs").append("_");
                        String packageName = App.getInstance().getPackageName();
                        // For example, package a.b.c gives the key configs_a_b_c.
                        String string = instance.getString(key.append(StringsKt.replace(packageName, ".", "_", false)).toString());
                        // Remote Config returns an empty string for a key it does not hold, so an
                        // empty value is treated as a failure.
                        if (string.length() > 0) {
                            emitter.onSuccess(string);
                            return;
                        }
                        // tryOnError returns false when the emitter has already terminated, and
                        // the error then reaches RxJavaPlugins.onError rather than being lost.
                        error = new Throwable();
                        if (emitter.tryOnError(error)) {
                            return;
                        }
                    } else {
                        error = new Throwable();
                        if (emitter.tryOnError(error)) {
                            return;
                        }
                    }
                    RxJavaPlugins.onError(error);
                }
            }
        };
        // Activation finishes asynchronously, so subscribe returns at once and the result arrives
        // later through this listener.
        task.addOnCompleteListener(onCompleteListener);
    }
}
