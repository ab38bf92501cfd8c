/*
 * Clears the splash name field's error and red hint as soon as a non-blank name is typed. The
 * before and after callbacks do nothing.
 */
package app.splash;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.splash.SplashActivity;

import kotlin.text.StringsKt;

public final class NameInputWatcher implements TextWatcher {
    public final SplashActivity activity;

    public NameInputWatcher(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field's current text instead of the callback's CharSequence. Null or
        // whitespace-only text leaves the error in place.
        Editable text = this.activity.getBinding().nameInputText.getText();
        // Clear the error state once a non-blank name is typed
        if (text != null && !StringsKt.isBlank(text)) {
            this.activity.getBinding().nameInput.setError(null);
            // Restores the white80 hint color, undoing the red that NameSubmitListener sets for a
            // blank name.
            this.activity.getBinding().nameInputText.setHintTextColor(this.activity.getColor(R.color.white80));
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }
}
