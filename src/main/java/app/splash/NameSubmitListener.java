/*
 * Handles the name submit click. A blank name shows an error. Otherwise the name is saved and the
 * saved state is published. Then the main screen opens after a delay if the config is ready, or
 * loading the config starts if it is not.
 */
package app.splash;

import android.text.Editable;
import android.view.View;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.splash.SplashActivity;
import com.ixbevia.video.wallpapers.ui.splash.SplashViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NameSubmitListener implements View.OnClickListener {
    public final SplashActivity activity;

    public NameSubmitListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Editable text = this.activity.getBinding().nameInputText.getText();
        // Null, empty or whitespace-only text is rejected with a red hint and an error message,
        // and NameInputWatcher clears both on the next non-blank input.
        if (text == null || StringsKt.isBlank(text)) {
            this.activity.getBinding().nameInputText.setHintTextColor(this.activity.getColor(R.color.colorRed));
            this.activity.getBinding().nameInput.setError(this.activity.getString(R.string.enter_subject_error_message));
            return;
        }
        SplashViewModel splashViewModel = this.activity.getViewModel();
        String name = text.toString();
        splashViewModel.storage.setUsername(name);
        // LiveData.setValue requires the main thread, which holds here because click callbacks run
        // there.
        splashViewModel.getNameSavedLiveData().setValue(Boolean.TRUE);
        // Open the main screen when the config is already loaded, otherwise load it first
        if (Intrinsics.areEqual(this.activity.getViewModel().readyLiveData.getValue(), Boolean.TRUE)) {
            this.activity.postDelayedIfAlive(new Runnable() {
                @Override
                public final void run() {
                    SplashActivity.openMainActivity(NameSubmitListener.this.activity);
                }
            }, 1500L);
        } else {
            this.activity.getViewModel().fetchConfig();
        }
    }
}
