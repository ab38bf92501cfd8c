package app.storage;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.main.MainActivity;

import live.wallpaper.core.module.app.ui.base.BaseActivity;

import live.wallpaper.core.module.ads.AdLoader;

import t.r.v_2;

public final class WallpaperSetObserver<T> implements v_2 {
    public final MainActivity activity;

    public WallpaperSetObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(Object o) {
        // True shows the success message and false shows the failure one.
        Boolean check = (Boolean) o;
        BaseActivity target = this.activity;
        n.y.c.j.d(check, "check");
        target.showToast(check.booleanValue() ? R.string.setting_wallpaper_success : R.string.setting_wallpaper_failed);
        // An ad load is requested whatever the outcome.
        AdLoader.INSTANCE.load(true, "");
        this.activity.isSafeToShow();
    }
}
