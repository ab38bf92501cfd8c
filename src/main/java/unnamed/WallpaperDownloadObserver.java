/*
 * Reacts to a finished wallpaper download for the DetailFragment held in target. Each result is a
 * Pair of an integer code and the WallpaperModel, or null when the download failed. Both indices
 * clear DetailFragment.pendingWallpaper, report failure with a toast and a network check, and
 * share the file when the code's absolute value is 100. Otherwise, index 1 keeps the result as
 * pending and hands it to the fragment, while index 0 offers a SetWallpaperDialog and counts
 * positive codes toward the rewarded ad limit.
 */
package unnamed;

import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import analytics.EventLogger;
import app.config.RemoteConfig;
import app.details.actions.DetailFragment;
import app.details.actions.RewardAdFunction;
import app.details.actions.SetWallpaperFunction;
import app.dialog.SetWallpaperDialog;
import app.ui.FileUtils;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

public final class WallpaperDownloadObserver<T> implements Observer<Object> {
    public final int index;
    public final Object target;

    public WallpaperDownloadObserver(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object result) {
        handleDownload(result);
    }

    public final void handleDownload(Object result) {
        if (this.index != 0) {
            if (this.index != 1) {
                throw null;
            }
            kotlin.Pair pair = (kotlin.Pair) result;
            WallpaperModel wallpaperModel = (WallpaperModel) pair.getSecond();
            // Cleared before anything else so that a failed or shared result leaves no pending
            // wallpaper behind.
            DetailFragment.pendingWallpaper = null;
            int code = ((Number) pair.getFirst()).intValue();
            if (wallpaperModel == null) {
                ((DetailFragment) this.target).showToastRes(R.string.download_wallpaper_error);
                ((DetailFragment) this.target).ensureNetwork();
            } else {
                ((DetailFragment) this.target).hideDownloadProgress();
                if (Math.abs(((Number) pair.getFirst()).intValue()) == 100) {
                    if (!FileUtils.shareWallpaper(((DetailFragment) this.target).activity(), wallpaperModel)) {
                        ((DetailFragment) this.target).showToastText("Error setting sharing service");
                    }
                } else {
                    // The absolute value is compared, so both 101 and -101 show the success toast
                    // and log the download.
                    if (Math.abs(code) == 101) {
                        ((DetailFragment) this.target).showToastRes(R.string.download_wallpaper_success);
                        EventLogger.INSTANCE.logDownload(wallpaperModel);
                    }
                    // The result is stored as pending before handleDownloadedWallpaper runs, so it
                    // is available to code that reads pendingWallpaper during that call.
                    DetailFragment.pendingWallpaper = new kotlin.Pair<>(Integer.valueOf(code), wallpaperModel);
                    DetailFragment.handleDownloadedWallpaper((DetailFragment) this.target, code, wallpaperModel);
                }
            }
        } else {
            kotlin.Pair pair = (kotlin.Pair) result;
            WallpaperModel wallpaperModel = (WallpaperModel) pair.getSecond();
            DetailFragment.pendingWallpaper = null;
            if (wallpaperModel != null) {
                ((DetailFragment) this.target).hideDownloadProgress();
                if (Math.abs(((Number) pair.getFirst()).intValue()) == 100) {
                    if (!FileUtils.shareWallpaper(((DetailFragment) this.target).activity(), wallpaperModel)) {
                        ((DetailFragment) this.target).showToastText("Error setting sharing service");
                    }
                } else {
                    DetailFragment fragment = (DetailFragment) this.target;
                    // Unlike index 1, this compares the raw code, so only a positive 101 shows the
                    // success toast and logs the event.
                    if (((Number) pair.getFirst()).intValue() == 101) {
                        fragment.showToastRes(R.string.download_wallpaper_success);
                        EventLogger.INSTANCE.logDownload(wallpaperModel);
                    }
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    RewardAdFunction rewardAdFunction = new RewardAdFunction(fragment, wallpaperModel);
                    SetWallpaperFunction setWallpaperFunction = new SetWallpaperFunction(fragment, wallpaperModel);
                    // Only one dialog instance is shown at a time
                    synchronized ("SetWallpaperDialog") {
                        // When a dialog instance is already set, nothing is shown and the two new
                        // functions are dropped.
                        if (SetWallpaperDialog.instance == null) {
                            SetWallpaperDialog dialog = new SetWallpaperDialog();
                            SetWallpaperDialog.instance = dialog;
                            dialog.rewardAdFunction = rewardAdFunction;
                            dialog.setWallpaperFunction = setWallpaperFunction;
                            dialog.show(fragmentManager, "SetWallpaperDialog");
                        }
                    }
                }
                // This count runs after both the share path and the dialog path, so code 100
                // counts too. With a rewarded ad count of 3, downloads move the counter to 1, 2
                // and 3, and the fourth makes it 4, which exceeds 3 and resets it to 0.
                if (((Number) pair.getFirst()).intValue() > 0) {
                    DetailFragment.downloadCount++;
                    if (DetailFragment.downloadCount > RemoteConfig.getConfig().getRewardedAdCount()) {
                        DetailFragment.downloadCount = 0;
                    }
                }
            } else {
                ((DetailFragment) this.target).showToastRes(R.string.download_wallpaper_error);
                ((DetailFragment) this.target).ensureNetwork();
            }
        }
    }
}
