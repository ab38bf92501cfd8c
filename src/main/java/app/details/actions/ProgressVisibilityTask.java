/*
 * Load-end callback for a pager item. When loading ends for a non-video wallpaper, it hides the
 * preview holder's progress bar; for a video wallpaper, it leaves the bar as it is.
 */
package app.details.actions;

import android.widget.ProgressBar;

import com.ixbevia.video.wallpapers.data.model.WallpaperModel;

import app.common.task.LoadEndListener;

public final class ProgressVisibilityTask extends LoadEndListener {
    public final WallpaperModel wallpaper;
    public final BaseBindingHolder holder;

    @Override
    public void onLoadEnd() {
        if (!wallpaper.isVideo()) {
            // The holder must be a PreviewViewHolder; any other holder type throws
            // ClassCastException here.
            ProgressBar progressBar = ((PreviewViewHolder) holder).dataBinding.progressBar;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
            app.util.ViewUtils.setGone(progressBar, true);
        }
    }

    public ProgressVisibilityTask(WallpaperModel wallpaper, BaseBindingHolder holder) {
        super();
        this.wallpaper = wallpaper;
        this.holder = holder;
    }
}
