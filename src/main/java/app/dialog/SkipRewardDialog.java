/*
 * Holds the result callback and the layout id. onDialogViewCreated wires both buttons, with btnYes
 * taking a plain View.OnClickListener and btnDisagree taking a local Function1 passed to
 * ViewUtils.setOnClickListeners. onStart sets the width to 90 percent of the display, with the
 * height wrapping the content. Back press is not handled, and a touch outside is ignored unless
 * cancellable is set.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.AppContext;
import app.databinding.ViewIds;

import com.ixbevia.video.wallpapers.R;
import com.google.android.material.button.MaterialButton;

import dialog.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.ViewUtils;

/**
 * Explains skipping the reward. btnYes reports TRUE and btnDisagree reports FALSE through
 * onResult, then dismiss() runs.
 */
public final class SkipRewardDialog extends BaseDialogFragment {
    public Function1<? super Boolean, Unit> onResult;
    /**
     * Defaults to false, so a touch outside the dialog does not close it.
     */
    public boolean cancellable;
    public final int layoutId;

    public SkipRewardDialog() {
        layoutId = R.layout.dialog_explain_skip_rewarded;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return this.cancellable;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public boolean shouldHandleBackPress() {
        // Always false, so the choice has to be made through one of the two buttons.
        return false;
    }

    @Override
    public void onDialogResume() {
    }

    @Override
    public void onDialogViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((TextView) view.findViewById(ViewIds.btnYes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // onResult may be unset; dismiss() still runs either way.
                Function1<? super Boolean, Unit> onResult = SkipRewardDialog.this.onResult;
                if (onResult != null) {
                    onResult.invoke(Boolean.TRUE);
                }
                SkipRewardDialog.this.dismiss();
            }
        });
        View[] viewArr = {(MaterialButton) view.findViewById(ViewIds.btnDisagree)};
        // A local function type, because ViewUtils.setOnClickListeners takes a Function1 rather
        // than a View.OnClickListener. super(1) declares the one argument.
        final class DisagreeHandler extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public Unit invoke(View it) {
                // Throws if the clicked view arrives as null, before onResult or dismiss() runs.
                Intrinsics.checkNotNullParameter(it, "it");
                Function1<? super Boolean, Unit> onResult = SkipRewardDialog.this.onResult;
                if (onResult != null) {
                    onResult.invoke(Boolean.FALSE);
                }
                SkipRewardDialog.this.dismiss();
                return Unit.INSTANCE;
            }

            public DisagreeHandler() {
                super(1);
            }
        }
        ViewUtils.setOnClickListeners(viewArr, new DisagreeHandler());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: width 1080 px gives 1080 * 0.9 = 972, and the int cast keeps 972.
        setDialogSize((int) (((double) AppContext.getDisplayMetrics().widthPixels) * 0.9d), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
