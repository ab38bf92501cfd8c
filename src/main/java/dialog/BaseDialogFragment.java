/*
 * Base for dialog fragments that build their dialog from a layout resource and send the back key
 * and outside touches through the fragment. onCreateDialog creates a BackPressDialog and gives it
 * a reference to onBackPressed. It then inflates getLayoutId into it, sizes and dims its window
 * from getDimAmount, stores the dialog and view, and calls onDialogViewCreated. The dialog and
 * dialogView fields are set there and cleared in onDetach, so setDialogSize only acts in between.
 * Subclasses override getLayoutId, the dim and outside-touch getters, and onBackPressed or
 * shouldHandleBackPress to shape behaviour.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.ui.base.BaseActivity;
import core.utils.TouchUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Set in onCreateDialog only after setup succeeds, and cleared in onDetach; null outside that
     * span.
     */
    public Dialog dialog;
    public View dialogView;
    /**
     * Read through isCancelableOnTouchOutside. It sets the platform cancel-on-outside-touch flag
     * and decides whether BackPressDialog refreshes the owner activity on ACTION_UP.
     */
    public boolean cancelOnTouchOutside = false;
    /**
     * Window dim level from 0 (no dim) to 1 (fully dark); subclasses can override getDimAmount
     * instead.
     */
    public float dimAmount = 0.4f;

    public boolean isCancelableOnTouchOutside() {
        return this.cancelOnTouchOutside;
    }

    public float getDimAmount() {
        return this.dimAmount;
    }

    /**
     * Layout inflated as the dialog's content; if inflation throws, setup stops and the bare
     * dialog is returned.
     */
    public abstract int getLayoutId();

    /**
     * Hook called once the view is inflated and the window configured; the default only checks
     * that the view is non-null.
     */
    public void onDialogViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        BackPressDialog backPressDialog = new BackPressDialog(requireContext(), getTheme());
        // Bound reference to this fragment's onBackPressed, so the dialog asks the fragment,
        // including any subclass override, each time back is pressed.
        final class BackPressedReference extends FunctionReferenceImpl implements Function0 {
            @Override
            public Boolean invoke() {
                return ((BaseDialogFragment) receiver).onBackPressed();
            }

            public BackPressedReference(BaseDialogFragment fragment) {
                super(0, fragment, BaseDialogFragment.class, "onBackPressed", "onBackPressed()Z", 0);
            }
        }
        backPressDialog.onBackPressedCallback = new BackPressedReference(this);
        backPressDialog.handleOutsideTouch = isCancelableOnTouchOutside();
        // Must come before setContentView, since window features can't be requested after content
        // is added.
        backPressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            LayoutInflater layoutInflater = backPressDialog.getLayoutInflater();
            int layoutId = getLayoutId();
            // Inflated with no parent, so the root has no layout params until the dialog attaches
            // it; the WRAP_CONTENT layout below sizes the window.
            View view = layoutInflater.inflate(layoutId, null, false);
            backPressDialog.setContentView(view);
            backPressDialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside());
            Window window = backPressDialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent background lets the layout draw its own shape; the dim behind the
            // window still comes from getDimAmount.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(getDimAmount());
            // The fields are assigned only after the window is configured, so a failure earlier
            // leaves them null and setDialogSize does nothing.
            this.dialogView = view;
            this.dialog = backPressDialog;
            onDialogViewCreated(view);
        } catch (Exception e) {
            // A failed setup still hands back the bare dialog.
        }
        return backPressDialog;
    }

    /**
     * Takes pixel sizes or the ViewGroup.LayoutParams constants; ignored when called before
     * onCreateDialog or after onDetach.
     */
    public final void setDialogSize(int width, int height) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDialogResume runs as a hook after the view is torn down; the base version does
        // nothing.
        onDialogResume();
    }

    public void onDialogResume() {
    }

    @Override
    public void onDetach() {
        this.dialog = null;
        super.onDetach();
        this.dialogView = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Committing after state is saved would throw, so the call is skipped then; any other
        // exception from show is swallowed.
        if (!manager.isDestroyed() && !manager.isStateSaved()) {
            try {
                super.show(manager, tag);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returning true lets BackPressDialog dismiss; false keeps it open.
     */
    public boolean onBackPressed() {
        return shouldHandleBackPress();
    }

    /** Whether back closes the dialog; onBackPressed asks this unless a subclass overrides it. */
    public boolean shouldHandleBackPress() {
        return true;
    }

    /**
     * Dialog that leaves back handling to a callback and refreshes a BaseActivity owner before it
     * closes.
     */
    public static final class BackPressDialog extends Dialog {
        public Function0<Boolean> onBackPressedCallback;

        public boolean handleOutsideTouch;

        public BackPressDialog(Context context, int theme) {
            super(context, theme);
        }

        @Override
        public void onBackPressed() {
            Function0<Boolean> callback = this.onBackPressedCallback;
            boolean handled = false;
            // A missing callback or a null or false result counts as not handled, so the dialog
            // stays open.
            Boolean result = callback != null ? callback.invoke() : null;
            if (result != null && result) {
                handled = true;
            }
            if (handled) {
                Activity ownerActivity = getOwnerActivity();
                // getOwnerActivity may be null or another Activity type; the refresh is then
                // skipped.
                BaseActivity baseActivity = ownerActivity instanceof BaseActivity ? (BaseActivity) ownerActivity : null;
                if (baseActivity != null) {
                    baseActivity.refreshFragments();
                }
                // Only reached when handled, so the default dismissal follows the owner refresh.
                super.onBackPressed();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(motionEvent, "event");
            // Only finger lifts trigger the refresh, so one gesture refreshes at most once.
            if (this.handleOutsideTouch && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                Activity ownerActivity = getOwnerActivity();
                BaseActivity baseActivity = ownerActivity instanceof BaseActivity ? (BaseActivity) ownerActivity : null;
                if (baseActivity != null) {
                    baseActivity.refreshFragments();
                }
            }
            TouchUtils.handleTouchEvent(motionEvent, getCurrentFocus());
            // The platform default then cancels the dialog on an outside touch when
            // cancel-on-touch-outside is set.
            return super.onTouchEvent(motionEvent);
        }
    }
}
