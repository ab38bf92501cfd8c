/*
 * Lets the user choose between sound and no sound for a wallpaper. The current choice lives in the
 * static soundEnabled, which every instance shares. A new dialog opens with the last choice
 * checked, and updateAlpha dims the other option. The radio listeners only update soundEnabled and
 * the alpha. The result comes from which bottom button is pressed: btnNext reports TRUE and btnNo
 * reports FALSE through onResult, followed by dismiss(). Back press is not handled, a touch
 * outside is ignored by default, and onStart sets the width to 86.6 percent of the display.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.common.AppContext;
import app.databinding.ViewIds;

import com.ixbevia.video.wallpapers.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import dialog.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SetSoundDialog extends BaseDialogFragment {

    /**
     * Has no members. The static Companion field holds its only shown instance.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final class ClickListener implements View.OnClickListener {
        public final int index;
        public final Object owner;

        public ClickListener(int index, Object owner) {
            this.index = index;
            this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
            // Index 0 is btnNo and reports FALSE; index 1 is btnNext and reports TRUE. The button,
            // not the radio choice, decides the value. dismiss() always follows the callback, and other
            // indexes throw.
            int i = this.index;
            if (i != 0) {
                if (i != 1) {
                    throw null;
                }
                Function1 onResult = ((SetSoundDialog) this.owner).onResult;
                if (onResult != null) {
                    onResult.invoke(Boolean.TRUE);
                }
                ((SetSoundDialog) this.owner).dismiss();
                return;
            }
            Function1 onResult = ((SetSoundDialog) this.owner).onResult;
            if (onResult != null) {
                onResult.invoke(Boolean.FALSE);
            }
            ((SetSoundDialog) this.owner).dismiss();
        }
    }

    /**
     * index 0 listens on chkBtnSound and 1 on chkBtnNoSound. Events with isChecked false are
     * ignored, so only the newly checked button writes soundEnabled.
     */
    public static final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        public final int index;
        public final Object owner;

        public CheckedChangeListener(int index, Object owner) {
            this.index = index;
            this.owner = owner;
        }

        @Override
        public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
            int i = this.index;
            if (i != 0) {
                if (i != 1) {
                    throw null;
                }
                if (isChecked) {
                    SetSoundDialog.soundEnabled = false;
                    ((SetSoundDialog) this.owner).updateAlpha(false);
                }
                return;
            }
            if (isChecked) {
                SetSoundDialog.soundEnabled = true;
                ((SetSoundDialog) this.owner).updateAlpha(true);
            }
        }
    }

    /**
     * Static, so it outlives each dialog. It starts false, so the first dialog opens with the
     * no-sound option checked.
     */
    public static boolean soundEnabled;
    public static final Companion Companion = new Companion(null);
    public Function1<? super Boolean, Unit> onResult;
    /**
     * Defaults to false, so a touch outside the dialog does not close it unless a caller sets
     * this.
     */
    public boolean cancellable;
    public final int layoutId;

    public SetSoundDialog() {
        layoutId = R.layout.dialog_set_sound_wallpaper;
    }

    @Override
    public boolean shouldHandleBackPress() {
        // Always false here, unlike ConfirmDialog, which ties this to dismissOnClick.
        return false;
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
    public void onDialogResume() {
    }

    // Dims the option that is not selected.
    public final void updateAlpha(boolean z) {
        // Before the dialog view exists, dialogView is null and nothing changes. Example: z true
        // gives the sound icon and radio alpha 1.0 and the no-sound pair 0.6, and z false swaps
        // them.
        View dialogView = this.dialogView;
        float f;
        if (dialogView != null) {
            float f2 = 1.0f;
            if (z) {
                f = 1.0f;
            } else {
                f = 0.6f;
            }
            if (z) {
                f2 = 0.6f;
            }
            ImageView imageView = (ImageView) dialogView.findViewById(ViewIds.ivNoSound);
            Intrinsics.checkNotNullExpressionValue(imageView, "view.ivNoSound");
            imageView.setAlpha(f2);
            RadioButton radioButton = (MaterialRadioButton) dialogView.findViewById(ViewIds.chkBtnNoSound);
            Intrinsics.checkNotNullExpressionValue(radioButton, "view.chkBtnNoSound");
            radioButton.setAlpha(f2);
            RadioButton radioButton2 = (MaterialRadioButton) dialogView.findViewById(ViewIds.chkBtnSound);
            Intrinsics.checkNotNullExpressionValue(radioButton2, "view.chkBtnSound");
            radioButton2.setAlpha(f);
            ImageView imageView2 = (ImageView) dialogView.findViewById(ViewIds.ivSound);
            Intrinsics.checkNotNullExpressionValue(imageView2, "view.ivSound");
            imageView2.setAlpha(f);
        }
    }

    @Override
    public void onDialogViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((MaterialButton) view.findViewById(ViewIds.btnNo)).setOnClickListener(new ClickListener(0, this));
        ((MaterialButton) view.findViewById(ViewIds.btnNext)).setOnClickListener(new ClickListener(1, this));
        // The initial check is set before the change listeners are attached below, so it does not
        // fire them. That is why updateAlpha is called directly on the next step.
        if (soundEnabled) {
            MaterialRadioButton materialRadioButton = (MaterialRadioButton) view.findViewById(ViewIds.chkBtnSound);
            Intrinsics.checkNotNullExpressionValue(materialRadioButton, "view.chkBtnSound");
            materialRadioButton.setChecked(true);
        } else {
            MaterialRadioButton materialRadioButton2 = (MaterialRadioButton) view.findViewById(ViewIds.chkBtnNoSound);
            Intrinsics.checkNotNullExpressionValue(materialRadioButton2, "view.chkBtnNoSound");
            materialRadioButton2.setChecked(true);
        }
        updateAlpha(soundEnabled);
        TextView textView = (TextView) view.findViewById(ViewIds.tvTitle);
        Intrinsics.checkNotNullExpressionValue(textView, "view.tvTitle");
        String string = getString(R.string.wallpaper);
        // The title resource receives the localized wallpaper word as its format argument.
        textView.setText(getResources().getString(R.string.title_dialog_set_sound, string));
        ((MaterialRadioButton) view.findViewById(ViewIds.chkBtnSound)).setOnCheckedChangeListener(new CheckedChangeListener(0, this));
        ((MaterialRadioButton) view.findViewById(ViewIds.chkBtnNoSound)).setOnCheckedChangeListener(new CheckedChangeListener(1, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: width 1080 px gives 1080 * 0.866 = 935.28, which the int cast truncates to 935.
        setDialogSize((int) (((double) AppContext.getDisplayMetrics().widthPixels) * 0.866d), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
