/*
 * Small loading dialog built on BaseDialogFragment. It shows the progress_bar layout with a
 * lighter dim, ignores back unless shouldHandleBackPress is set, and squares its root in onStart.
 * DialogConfig is the value a view model posts to say whether a loader should show and how it may
 * be closed.
 */
package dialog;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.ixbevia.video.wallpapers.R;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;

public final class ProgressDialogFragment extends BaseDialogFragment {
    public final int layoutId;
    /**
     * Defaults to false, so back does not close the loader; onBackPressed reads this field
     * directly and bypasses shouldHandleBackPress().
     */
    public boolean shouldHandleBackPress;
    public float progressDimAmount;

    public ProgressDialogFragment() {
        this.layoutId = R.layout.progress_bar;
        // Replaces the base 0.4 dim through getDimAmount.
        this.progressDimAmount = 0.2f;
    }

    @Override
    public void onDialogViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public float getDimAmount() {
        return this.progressDimAmount;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public boolean onBackPressed() {
        return this.shouldHandleBackPress;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // After super.onStart(), the root is set to a square that is ViewUtils.dpToPx(60f) on each side. With no
        // params, because it was inflated without a parent, the size is left unchanged.
        View view = this.dialogView;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = ViewUtils.dpToPx(60.0f);
                layoutParams.height = ViewUtils.dpToPx(60.0f);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onDialogResume() {
    }

    /**
     * Immutable loader state compared by value; PremiumViewModel posts it with showLoader true to
     * show a loader and all flags false to hide it.
     */
    public static final class DialogConfig {

        public final boolean showLoader;

        public final boolean cancelable;

        public final boolean dismissOnBack;

        public DialogConfig(boolean showLoader, boolean cancelable, boolean dismissOnBack) {
            this.showLoader = showLoader;
            this.cancelable = cancelable;
            this.dismissOnBack = dismissOnBack;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DialogConfig)) {
                return false;
            }
            DialogConfig dialogConfig = (DialogConfig) obj;
            // Equal exactly when all three flags match, which keeps equals in step with hashCode.
            return this.showLoader == dialogConfig.showLoader && this.cancelable == dialogConfig.cancelable && this.dismissOnBack == dialogConfig.dismissOnBack;
        }

        @Override
        public int hashCode() {
            // Example: (true, false, true) gives 1 * 31 = 31, then (31 + 0) * 31 = 961, then 961 +
            // 1 = 962.
            int result = (this.showLoader ? 1 : 0) * 31;
            result = (result + (this.cancelable ? 1 : 0)) * 31;
            return result + (this.dismissOnBack ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Configure = ");
            // Appends Gson's JSON form of this object's three flags after the prefix.
            builder.append(new Gson().toJson(this));
            return builder.toString();
        }
    }
}
