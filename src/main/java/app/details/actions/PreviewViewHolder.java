/*
 * A detail-pager page holder that swaps a preview overlay into its card view and clears its views
 * when disposed. showPreview removes any earlier overlay, picks a layout by the lock-screen flag
 * and the device maker, and inflates it into the card at full size. It passes preAndroidN to
 * setGone and stores the new view so the next call can remove it. dispose cancels the inherited
 * subscription and resets the progress bar, frame layout and image.
 */
package app.details.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.ixbevia.video.wallpapers.R;

import app.databinding2.AbstractDetailPagerItemBinding;
import device.DeviceInfo;
import device.model.Manufacturer;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewViewHolder extends BaseBindingHolder {
    public final AbstractDetailPagerItemBinding binding;
    public final AbstractDetailPagerItemBinding dataBinding;

    public PreviewViewHolder(AbstractDetailPagerItemBinding dataBinding) {
        super(dataBinding);
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
        // binding and dataBinding refer to the same object.
        binding = dataBinding;
        this.dataBinding = dataBinding;
    }

    /**
     * Null until the first showPreview; holds the overlay it last added.
     */
    public View previewView;

    public final void showPreview(boolean lockScreen, boolean preAndroidN) {
        View view = previewView;
        if (view != null) {
            binding.cardView.removeView(view);
        }
        int layout = R.layout.layout_preview;
        if (lockScreen) {
            // DeviceInfo.manufacturer must be set before a lock-screen preview is asked for, or an
            // exception is thrown here.
            Manufacturer manufacturer = DeviceInfo.manufacturer;
            if (manufacturer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("manufacturer");
                throw null;
            }
            // Lock screen preview layout depends on the device manufacturer
            int ordinal = manufacturer.ordinal();
            layout = R.layout.preview_lock_screen_oppo;
            // Enum positions map as follows: 0 uses the vivo layout, 1 the samsung layout, 2 and 3
            // keep the oppo layout, 4 the generic lock screen layout, and any other position
            // throws.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2 && ordinal != 3) {
                        if (ordinal != 4) {
                            throw new NoWhenBranchMatchedException();
                        }
                        layout = R.layout.preview_layout_lock_screen;
                    }
                } else {
                    layout = R.layout.preview_lock_screen_samsung;
                }
            } else {
                layout = R.layout.preview_lock_screen_vivo;
            }
        }
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "dataBinding.root");
        // The root's context is used and attachToRoot is false, so the card gets the view only
        // through addView below.
        View preview = LayoutInflater.from(binding.getRoot().getContext()).inflate(layout, binding.cardView, false);
        binding.cardView.addView(preview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Intrinsics.checkNotNullExpressionValue(preview, "previewView");
        // Visibility follows preAndroidN through setGone.
        app.util.ViewUtils.setGone(preview, preAndroidN);
        previewView = preview;
    }

    @Override    public void dispose() {
        super.dispose();
        ProgressBar progressBar = binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
        // The progress bar goes through setGone with false, and the frame layout and image are
        // cleared, so a reused page shows no old content. The card overlay stays until the next
        // showPreview removes it.
        app.util.ViewUtils.setGone(progressBar, false);
        binding.frameLayout.removeAllViews();
        binding.imageView.setImageDrawable(null);
    }

    /** Frees the holder's page for reuse. */
    public void recycle() {
        dispose();
    }
}
