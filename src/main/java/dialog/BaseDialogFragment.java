package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import app.ui.base.BaseActivity;
import app.util.view.TouchUtils;

import n.y.c.i;
import n.y.c.j;

import t.n.d.r;

/**
 * Base for dialogs built from getLayoutId(). The window is centred, wraps its content, has no
 * frame behind the layout and is dimmed by getDimAmount().
 */
public abstract class BaseDialogFragment extends t.n.d.c {
    public Dialog dialog;
    public View dialogView;
    public boolean cancelOnTouchOutside = false;
    public float dimAmount = 0.4f;

    public boolean isCancelableOnTouchOutside() {
        return this.cancelOnTouchOutside;
    }

    public float getDimAmount() {
        return this.dimAmount;
    }

    public abstract int getLayoutId();

    public void onDialogViewCreated(View view) {
        j.e(view, "view");
    }

    @Override
    public Dialog F0(Bundle bundle) {
        BackPressDialog backPressDialog = new BackPressDialog(p0(), this.f0);
        final class BackPressedReference extends i implements n.y.b.a<Boolean> {
            @Override
            public Boolean b() {
                return ((BaseDialogFragment) g_2).onBackPressed();
            }

            public BackPressedReference(BaseDialogFragment fragment) {
                super(0, fragment, BaseDialogFragment.class, "onBackPressed", "onBackPressed()Z", 0);
            }
        }
        // Back presses go to onBackPressed(). The dialog closes only when that returns true.
        backPressDialog.onBackPressedCallback = new BackPressedReference(this);
        backPressDialog.handleOutsideTouch = isCancelableOnTouchOutside();
        // Feature 1 (no title) must be requested before setContentView, or the call throws.
        backPressDialog.requestWindowFeature(1);
        try {
            LayoutInflater layoutInflater = backPressDialog.getLayoutInflater();
            int layoutId = getLayoutId();
            // There is no parent here, so the layout root's own size params are not applied.
            View view = layoutInflater.inflate(layoutId, null, false);
            backPressDialog.setContentView(view);
            backPressDialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside());
            Window window = backPressDialog.getWindow();
            j.c(window);
            // 17 is Gravity.CENTER.
            window.setGravity(17);
            setDialogSize(-2, -2);
            // A transparent window background lets only the layout's own shapes show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(getDimAmount());
            // These fields are set only after every step above succeeds. If any step throws, they
            // keep their earlier values and onDialogViewCreated is skipped.
            this.dialogView = view;
            this.dialog = backPressDialog;
            onDialogViewCreated(view);
        } catch (Exception e) {
            // A failed setup still hands back the bare dialog.
        }
        return backPressDialog;
    }

    /**
     * This has no effect while this.dialog is null or has no window.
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
    public void T() {
        super.T();
        onDialogResume();
    }

    public void onDialogResume() {
    }

    @Override
    public void U() {
        // Drops the dialog and view references once the fragment's view is gone.
        this.dialog = null;
        this.I = true;
        if (!this.n0 && !this.m0) {
            this.m0 = true;
        }
        this.dialogView = null;
    }

    @Override
    public void I0(r manager, String tag) {
        j.e(manager, "manager");
        // Showing is skipped when the manager reports either flag. Exceptions from showing are
        // swallowed, so the dialog may simply not appear.
        if (!manager.w && !manager.R()) {
            try {
                super.I0(manager, tag);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The default of true lets back close the dialog.
     */
    public boolean onBackPressed() {
        return true;
    }

    public static final class BackPressDialog extends Dialog {
        public n.y.b.a<Boolean> onBackPressedCallback;

        public boolean handleOutsideTouch;

        public BackPressDialog(Context context, int theme) {
            super(context, theme);
        }

        /**
         * A null callback, or a false or null result, keeps the dialog open. Otherwise a
         * BaseActivity owner gets refreshFragments() before the dialog closes.
         */
        @Override
        public void onBackPressed() {
            n.y.b.a<Boolean> callback = this.onBackPressedCallback;
            boolean handled = false;
            Boolean result = callback != null ? callback.b() : null;
            if (result != null && result) {
                handled = true;
            }
            if (handled) {
                Activity ownerActivity = getOwnerActivity();
                BaseActivity baseActivity = ownerActivity instanceof BaseActivity ? (BaseActivity) ownerActivity : null;
                if (baseActivity != null) {
                    baseActivity.refreshFragments();
                }
                super.onBackPressed();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            j.e(motionEvent, "event");
            // Action 1 is ACTION_UP. When outside touch is enabled, every release that reaches
            // here refreshes the owner's fragments.
            if (this.handleOutsideTouch && motionEvent.getAction() == 1) {
                Activity ownerActivity = getOwnerActivity();
                BaseActivity baseActivity = ownerActivity instanceof BaseActivity ? (BaseActivity) ownerActivity : null;
                if (baseActivity != null) {
                    baseActivity.refreshFragments();
                }
            }
            // TouchUtils sees the event with the current focus before default handling runs.
            TouchUtils.handleTouchEvent(motionEvent, getCurrentFocus());
            return super.onTouchEvent(motionEvent);
        }
    }
}
