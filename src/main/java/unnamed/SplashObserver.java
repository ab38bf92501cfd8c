/*
 * Observes LiveData values for the splash screen, with the index choosing which value the
 * SplashActivity held in target reacts to. Index 0 gets whether a username was set and switches
 * between the name entry views and a welcome screen. Index 1 gets whether the config has loaded
 * and then opens the main activity if a name is saved. Index 2 gets the connection state and
 * starts the config fetch when connected. Each branch expects a non-null Boolean, and only index 0
 * acts on false.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.splash.SplashActivity;

import java.util.Arrays;
import java.util.Iterator;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;

public final class SplashObserver<T> implements Observer<T> {
    public final int index;
    public final Object target;

    /**
     * Unlike the other index-based callbacks here, the constructor takes target first and index
     * second.
     */
    public SplashObserver(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // This is reused as a flag in the index-1 branch, where 1 means there is no saved name.
        int i = 0;
        if (this.index != 0) {
            if (this.index != 1) {
                if (this.index != 2) {
                    throw null;
                }
                Boolean isConnected = (Boolean) value;
                // A null value fails this check and throws, so the LiveData must never post null
                // to this observer.
                Intrinsics.checkNotNullExpressionValue(isConnected, "it");
                if (isConnected) {
                    ((SplashActivity) this.target).getViewModel().fetchConfig();
                    return;
                }
                // Without a connection nothing is fetched; the observer just waits for a later
                // true value.
                return;
            }
            Boolean isDoneLoadingConfig = (Boolean) value;
            Intrinsics.checkNotNullExpressionValue(isDoneLoadingConfig, "isDoneLoadingConfig");
            if (isDoneLoadingConfig) {
                String savedName = ((SplashActivity) this.target).getViewModel().getSavedName();
                // A null or empty saved name keeps the splash open instead of opening the main
                // activity.
                if (savedName == null || savedName.length() == 0) {
                    i = 1;
                }
                if (i == 0) {
                    SplashActivity.openMainActivity((SplashActivity) this.target);
                    return;
                }
                return;
            }
            // A false value means the config is still loading, so the splash stays open.
            return;
        }
        Boolean hasSetUsername = (Boolean) value;
        Intrinsics.checkNotNullExpressionValue(hasSetUsername, "hasSetUsername");
        // The name input views are hidden and the welcome views shown. The greeting is filled with
        // the saved name and the intro text with the app name.
        if (hasSetUsername) {
            Iterator it = SplashActivity.getProgressViews((SplashActivity) this.target).iterator();
            while (it.hasNext()) {
                ViewUtils.setGone((View) it.next(), false);
            }
            Iterator it2 = SplashActivity.getEntryViews((SplashActivity) this.target).iterator();
            while (it2.hasNext()) {
                ViewUtils.setGone((View) it2.next(), true);
            }
            TextView textView = ((SplashActivity) this.target).getDataBinding().userWelcomeText;
            Intrinsics.checkNotNullExpressionValue(textView, "dataBinding.userWelcomeText");
            String string = ((SplashActivity) this.target).getString(R.string.hi_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.hi_message)");
            // hi_message is formatted with the saved name as its single argument, and
            // welcome_message below with the app name.
            String format = String.format(string, Arrays.copyOf(new Object[]{((SplashActivity) this.target).getViewModel().getSavedName()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            textView.setText(format);
            TextView textView2 = ((SplashActivity) this.target).getDataBinding().introText;
            Intrinsics.checkNotNullExpressionValue(textView2, "dataBinding.introText");
            String string2 = ((SplashActivity) this.target).getString(R.string.welcome_message);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.welcome_message)");
            String format2 = String.format(string2, Arrays.copyOf(new Object[]{((SplashActivity) this.target).getString(R.string.app_name)}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
            textView2.setText(format2);
            return;
        }
        // Without a username, the name input views are shown.
        Iterator it3 = SplashActivity.getEntryViews((SplashActivity) this.target).iterator();
        while (it3.hasNext()) {
            // Only the entry views are made visible here; the progress views keep whatever
            // visibility they already have.
            ViewUtils.setGone((View) it3.next(), false);
        }
    }
}
