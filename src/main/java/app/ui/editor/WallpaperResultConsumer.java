/*
 * Handles the Boolean result of setting a wallpaper. On success it shows a success message,
 * cancels the unique WallpaperChangerTask work when the automatic changer would overwrite the
 * screen just set, and then shows an ad. On failure it only shows the failure message.
 */
package app.ui.editor;

import android.os.Build;

import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.ui.editor.EditorViewModel;

import app.ads.loader.AdLoader;
import app.core.device.DeviceCheck.WallpaperTarget;

import androidx.work.WorkManager;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class WallpaperResultConsumer<T> implements Consumer<Object> {
    public void onResult(Object object) {
        Boolean check = (Boolean) object;
        // A null result fails this check with an exception, so the stream must emit true or false.
        Intrinsics.checkNotNullExpressionValue(check, "check");
        if (check) {
            this.viewModel.showMessage(R.string.setting_wallpaper_success);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (this.viewModel.storage.isKeyOnAutoChange()) {
                    WallpaperTarget savedTarget = null;
                    // The stored type maps 2 to LOCK, 3 to BOTH and any other number to HOME. If
                    // no value is stored, nothing is cancelled.
                    Integer savedType = (Integer) this.viewModel.storage.getObject("wallpaper_screen_type", Reflection.getOrCreateKotlinClass(Integer.TYPE));
                    if (savedType != null) {
                        int type = (int) savedType;
                        if (type != 2) {
                            if (type != 3) {
                                savedTarget = WallpaperTarget.HOME;
                            } else {
                                savedTarget = WallpaperTarget.BOTH;
                            }
                        } else {
                            savedTarget = WallpaperTarget.LOCK;
                        }
                        // Example: the changer targets LOCK (2) and the user just set HOME, so the
                        // task keeps running. A changer targeting BOTH (3), or LOCK when LOCK was
                        // set, is cancelled.
                        if (savedTarget == WallpaperTarget.BOTH || savedTarget == this.screenType) {
                            WorkManager.getInstance(App.getInstance()).cancelUniqueWork("WallpaperChangerTask");
                        }
                    }
                }
            } else {
                // Below API 24 the task is cancelled on every success, without checking the
                // auto-change flag or the stored target.
                WorkManager.getInstance(App.getInstance()).cancelUniqueWork("WallpaperChangerTask");
            }

            // Runs on every success, whether or not the task was cancelled.
            AdLoader.showAd(true, this.viewModel.tag);
        } else {
            this.viewModel.showMessage(R.string.setting_wallpaper_failed);
        }
    }

    @Override
    public void accept(Object object) {
        onResult(object);
    }

    public WallpaperResultConsumer(EditorViewModel editorViewModel, WallpaperTarget screenType) {
        this.viewModel = editorViewModel;
        this.screenType = screenType;
    }

    public final EditorViewModel viewModel;
    public final WallpaperTarget screenType;
}
