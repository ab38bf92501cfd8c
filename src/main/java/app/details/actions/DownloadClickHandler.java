/*
 * Handles a tap on the detail screen's download button for the item at the fragment's current
 * position; with no item there, nothing happens. An item that is local or already downloaded is
 * not downloaded again: a local video is played, a downloaded video goes to handleAction(102,
 * position), and any other item opens the set-wallpaper dialog. Otherwise the tap is debounced and
 * the download starts with startDownload(101), behind a permission dialog on older Android
 * versions.
 */
package app.details.actions;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import app.databinding2.PagerScreenBaseBinding;
import app.dialog.ConfirmDialog;
import app.dialog.SetWallpaperDialog;
import com.ixbevia.video.wallpapers.R;
import com.ixbevia.video.wallpapers.data.model.WallpaperModel;
import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

import unnamed.PermissionRequestAction;

public final class DownloadClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DetailFragment fragment;

    public DownloadClickHandler(DetailFragment detailFragment) {
        super(1);
        this.fragment = detailFragment;
    }

    @Override
    public Object invoke(Object o) {
        return click(o);
    }

    /**
     * Kotlin's Function1 entry point: the argument must be a View, and the result is always Unit.
     */
    public Object click(Object o) {
        invoke((View) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        WallpaperModel itemOrNull = this.fragment.getViewModel().adapter.getItemOrNull(this.fragment.currentPosition);
        if (itemOrNull != null) {
            if (itemOrNull.isFromLocalStorage() || itemOrNull.getHasDownloaded()) {
                if (itemOrNull.isVideo()) {
                    // A local video stores option 3 and the item in pendingWallpaper before
                    // playLocal runs.
                    if (itemOrNull.isFromLocalStorage()) {
                        DetailFragment.pendingWallpaper = new kotlin.Pair<>(3, itemOrNull);
                        DetailFragment.playLocal(this.fragment, 3, itemOrNull);
                        return;
                    }
                    this.fragment.getViewModel().handleAction(102, this.fragment.currentPosition);
                    return;
                }
                // The chosen option comes back through WallpaperTypeLambda, which sets the
                // wallpaper for the item at the position current when the choice is made.
                SetWallpaperDialog.Companion.show(SetWallpaperDialog.companion, this.fragment.childManager(), null, null, new WallpaperTypeLambda(this), 6);
                return;
            }
            DetailFragment detailFragment = this.fragment;
            if (detailFragment == null) {
                throw null;
            }
            long currentTimeMillis = System.currentTimeMillis();
            ImageView downloadButton = detailFragment.getBinding().downloadButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(downloadButton, "dataBinding.downloadButton");
            // The tag holds the time of the last accepted tap as a Long; with no tag the previous
            // time counts as 0, so the first tap always passes.
            Object tag = downloadButton.getTag();
            Long lastClickTime = tag instanceof Long ? (Long) tag : null;
            // Ignore taps that come within a second of the previous one
            if (currentTimeMillis - (lastClickTime != null ? lastClickTime.longValue() : 0L) >= 1000) {
                ImageView button = detailFragment.getBinding().downloadButton;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button, "dataBinding.downloadButton");
                // Only accepted taps update the tag, so taps at 5000 and 5600 ms drop the second,
                // and one at 6100 ms passes. The time is stored before the permission check, so a
                // tap that only opens the dialog also starts the window.
                button.setTag(Long.valueOf(currentTimeMillis));
                // Below API 29, a confirm dialog is shown first when ViewUtils.hasStoragePermission returns false. From
                // API 29 the download starts at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    Context context = detailFragment.requiredContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    if (!app.util.ViewUtils.hasStoragePermission(context)) {
                        // The two actions, built with 0 and 1 for this fragment, are handed to the
                        // confirm dialog as its two callbacks.
                        PermissionRequestAction permissionRequestAction = new PermissionRequestAction(0, detailFragment);
                        PermissionRequestAction permissionRequestAction2 = new PermissionRequestAction(1, detailFragment);
                        ConfirmDialog.Companion.show$default(ConfirmDialog.companion, detailFragment.childManager(),
                                detailFragment.text(R.string.msg_request_permission), null, false, null, null, false,
                                permissionRequestAction, permissionRequestAction2, 124);
                        return;
                    }
                    detailFragment.startDownload(101);
                    return;
                }
                detailFragment.startDownload(101);
            }
        }
    }
}
