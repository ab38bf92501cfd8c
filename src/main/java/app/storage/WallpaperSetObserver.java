/*
 * Reacts to each wallpaper-set result by showing a success or failure toast, loading an ad, and
 * calling isSafeToShow on the activity.
 */
package app.storage;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.main.MainActivity;

import app.ads.loader.AdLoader;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperSetObserver<T> implements Observer<Object> {
    public final MainActivity activity;

    public WallpaperSetObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object result) {
        showResult(result);
    }

    public void showResult(Object result) {
        Boolean check = (Boolean) result;
        // A null value throws NullPointerException here, before any toast.
        Intrinsics.checkNotNullExpressionValue(check, "check");
        this.activity.showToast(check.booleanValue() ? R.string.setting_wallpaper_success : R.string.setting_wallpaper_failed);
        // The ad load runs for both outcomes.
        AdLoader.INSTANCE.load(true, "");
        this.activity.isSafeToShow();
    }
}
