/*
 * Shows a dialog with an optional title, content text and checkbox, plus yes and no buttons. It is
 * created either by Companion.show, which applies a bitmask of defaults, or by the four-argument
 * static show. Both entry points use the class name as the fragment tag and create nothing while a
 * fragment with that tag exists. Settings go into public fields before show(). onDialogViewCreated
 * then reads those fields to set labels, hide absent parts and attach ButtonClickListener
 * instances, which run onYes or onNo and may dismiss. onDetach clears the button callbacks, and
 * onDismiss runs the onDismiss callback after the dialog closes.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.databinding.ViewIds;
import app.prefs.SettingsStore;

import com.ixbevia.video.wallpapers.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;

/**
 * Two-button confirm dialog. Its texts and callbacks are plain fields that Companion.show fills
 * before show is called. A null button text keeps the label from the layout.
 */
public final class ConfirmDialog extends ConfirmDialogBase {

    /**
     * Has no state and ignores its constructor marker. Callers reach it through the static
     * Companion field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        // Each set bit of mask leaves the matching argument at its default value.
        public static void show(Companion companion, FragmentManager fragmentManager, String title, String content, boolean showCheckbox, String noText, String yesText, boolean dismissOnClick, Function0 onNo, Function0 onYes, int mask) {
            // Bit values are 2 title, 4 content, 8 showCheckbox, 16 noText, 32 yesText, 64
            // dismissOnClick, 128 onNo and 256 onYes. Bit 1 is never read, so fragmentManager is
            // always used as passed. Example: mask 6 sets both title and content to null, so both
            // text views are later hidden.
            if ((mask & 2) != 0) {
                title = null;
            }
            int contentFlag = mask & 4;
            if (contentFlag != 0) content = null;
            if ((mask & 8) != 0) {
                // With the default false, the checkbox is hidden and no change listener is
                // attached to it.
                showCheckbox = false;
            }
            if ((mask & 16) != 0) {
                noText = null;
            }
            if ((mask & 32) != 0) {
                yesText = null;
            }
            if ((mask & 64) != 0) {
                // With the default true, every button click ends in dismiss(), and
                // shouldHandleBackPress returns true.
                dismissOnClick = true;
            }
            if ((mask & 128) != 0) {
                // The default no-callback is EmptyAction, not null. So the setGone call for the no
                // button gets false unless a caller passes null with bit 128 clear.
                onNo = EmptyAction.instance;
            }
            if ((mask & 256) != 0) {
                // A null onYes does not hide the yes button. A click on it then only dismisses,
                // and only when dismissOnClick is set.
                onYes = null;
            }
            // Every ConfirmDialog uses the class name as its tag. A new one is only created while
            // findFragmentByTag(name) returns null for that tag.
            String name = ConfirmDialog.class.getName();
            // With a null fragmentManager the call does nothing and reports nothing.
            if (fragmentManager != null) {
                Intrinsics.checkNotNullExpressionValue(name, "tag");
                synchronized (name) {
                    if (fragmentManager.findFragmentByTag(name) == null) {
                        // An IllegalStateException from creating the dialog or calling show is
                        // dropped. The caller then gets no dialog and no error.
                        try {
                            ConfirmDialog confirmDialog = new ConfirmDialog();
                            confirmDialog.showCheckbox = showCheckbox;
                            confirmDialog.yesText = yesText;
                            confirmDialog.noText = noText;
                            confirmDialog.onYes = onYes;
                            confirmDialog.onNo = onNo;
                            confirmDialog.title = title;
                            confirmDialog.content = content;
                            confirmDialog.dismissOnClick = dismissOnClick;
                            confirmDialog.show(fragmentManager, name);
                        } catch (IllegalStateException unused) {
                        }
                    }
                }
            }
        }

        /**
         * Forwards every argument unchanged, mask included, so it behaves exactly like show.
         */
        public static void show$default(Companion companion, FragmentManager fragmentManager, String title, String content, boolean showCheckbox, String noText, String yesText, boolean dismissOnClick, Function0 onNo, Function0 onYes, int mask) {
            show(companion, fragmentManager, title, content, showCheckbox, noText, yesText, dismissOnClick, onNo, onYes, mask);
        }
    }

    /** The network dialog of BaseActivity: the message, yes runs onConfirm, every close runs onDismiss. */
    public static void show(FragmentManager fragmentManager, String message, Function0<Unit> onDismiss, Function0<Unit> onConfirm) {
        // This path has no null check on fragmentManager, no lock and no try/catch, so an
        // IllegalStateException from show reaches the caller. Title stays null and is hidden,
        // showCheckbox stays false and dismissOnClick stays true.
        String name = ConfirmDialog.class.getName();
        if (fragmentManager.findFragmentByTag(name) == null) {
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.content = message;
            // EmptyAction keeps the no button visible. Its click runs nothing and then dismisses,
            // because dismissOnClick keeps its default true, and the dismissal then runs
            // onDismiss.
            confirmDialog.onNo = EmptyAction.instance;
            confirmDialog.onYes = onConfirm;
            // Only this entry point sets onDismiss. Dialogs from Companion.show keep it null, so
            // closing them runs no dismiss callback.
            confirmDialog.onDismiss = onDismiss;
            confirmDialog.show(fragmentManager, name);
        }
    }

    /**
     * index selects the button (0 yes, 1 no). owner is the ConfirmDialog, and it is cast on every
     * click.
     */
    public static final class ButtonClickListener implements View.OnClickListener {
        public ButtonClickListener(int index, Object owner) {
            this.index = index;
            this.owner = owner;
        }

        public final int index;

        public final Object owner;

        @Override
        public final void onClick(View view) {
            int i = this.index;
            if (i == 0) {
                // The callback runs first, then dismiss() only if dismissOnClick is set. With it false
                // the dialog stays and the callback can run on every click.
                Function0<Unit> onYes = ((ConfirmDialog) this.owner).onYes;
                if (onYes != null) {
                    onYes.invoke();
                }
                if (((ConfirmDialog) this.owner).dismissOnClick) {
                    ((ConfirmDialog) this.owner).dismiss();
                }
            } else if (i == 1) {
                Function0<Unit> onNo = ((ConfirmDialog) this.owner).onNo;
                if (onNo != null) {
                    onNo.invoke();
                }
                if (((ConfirmDialog) this.owner).dismissOnClick) {
                    ((ConfirmDialog) this.owner).dismiss();
                }
            } else {
                // Any index other than 0 or 1 ends here and throws a NullPointerException.
                throw null;
            }
        }
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Both static fields refer to the same Companion instance.
     */
    public static final Companion companion = Companion;

    public int layoutId = R.layout.dialog_confirm;
    public boolean dismissOnClick = true;
    public Function0<Unit> onNo;
    public Function0<Unit> onYes;
    public Function0<Unit> onDismiss;
    public String noText;
    /**
     * Must be assigned before the checkbox is toggled. Otherwise the change listener throws
     * UninitializedPropertyAccessException.
     */
    public SettingsStore storage;
    public String title;
    public String content;
    public String yesText;
    public boolean showCheckbox;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // Only the base state is saved. None of the public fields are put into outState.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void onDialogResume() {
    }

    @Override
    public void onDetach() {
        // Callbacks are cleared before super.onDetach(), so a click handled after this finds null and
        // calls nothing.
        this.onYes = null;
        this.onNo = null;
        super.onDetach();
    }

    @Override
    public void onDialogViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        MaterialButton materialButton = (MaterialButton) view.findViewById(ViewIds.dialogConfirmBtnYes);
        // Index 0 routes this button's clicks to onYes.
        materialButton.setOnClickListener(new ButtonClickListener(0, this));
        ((MaterialButton) view.findViewById(ViewIds.dialogConfirmBtnNo)).setOnClickListener(new ButtonClickListener(1, this));
        String yesLabel = this.yesText;
        if (yesLabel != null) {
            MaterialButton materialButton3 = (MaterialButton) view.findViewById(ViewIds.dialogConfirmBtnYes);
            Intrinsics.checkNotNullExpressionValue(materialButton3, "view.dialogConfirmBtnYes");
            materialButton3.setText(yesLabel);
        }
        String noLabel = this.noText;
        if (noLabel != null) {
            MaterialButton materialButton4 = (MaterialButton) view.findViewById(ViewIds.dialogConfirmBtnNo);
            Intrinsics.checkNotNullExpressionValue(materialButton4, "view.dialogConfirmBtnNo");
            materialButton4.setText(noLabel);
        }
        MaterialButton materialButton5 = (MaterialButton) view.findViewById(ViewIds.dialogConfirmBtnNo);
        Intrinsics.checkNotNullExpressionValue(materialButton5, "view.dialogConfirmBtnNo");
        // setGone gets true exactly when onNo is null. The same rule, true when the value is absent, is
        // used below for title, content and the checkbox.
        ViewUtils.setGone(materialButton5, this.onNo == null);
        TextView textView = (TextView) view.findViewById(ViewIds.dialogConfirmTitle);
        Intrinsics.checkNotNullExpressionValue(textView, "view.dialogConfirmTitle");
        // A null title clears the text, and the next lines then hide the view.
        textView.setText(this.title);
        TextView textView2 = (TextView) view.findViewById(ViewIds.dialogConfirmTitle);
        Intrinsics.checkNotNullExpressionValue(textView2, "view.dialogConfirmTitle");
        // Only null hides the title. An empty string leaves an empty but visible title view, and
        // the same holds for content below.
        ViewUtils.setGone(textView2, this.title == null);
        TextView textView3 = (TextView) view.findViewById(ViewIds.dialogConfirmContent);
        Intrinsics.checkNotNullExpressionValue(textView3, "view.dialogConfirmContent");
        textView3.setText(this.content);
        TextView textView4 = (TextView) view.findViewById(ViewIds.dialogConfirmContent);
        Intrinsics.checkNotNullExpressionValue(textView4, "view.dialogConfirmContent");
        boolean hideContent = true;
        if (this.content != null) {
            hideContent = false;
        }
        ViewUtils.setGone(textView4, hideContent);
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) view.findViewById(ViewIds.checkBox);
        Intrinsics.checkNotNullExpressionValue(materialCheckBox, "view.checkBox");
        // The checkbox is hidden when showCheckbox is false, and the listener below is attached
        // only when it is shown.
        ViewUtils.setGone(materialCheckBox, !this.showCheckbox);
        if (this.showCheckbox) {
            ((MaterialCheckBox) view.findViewById(ViewIds.checkBox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SettingsStore settingsStore = ConfirmDialog.this.storage;
                    if (settingsStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("storage");
                        throw null;
                    }
                    // Every toggle writes the new checked state to storage at once, without
                    // waiting for a button click.
                    settingsStore.saveCheckBoxState(isChecked);
                }
            });
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The base dismissal runs first, then the callback. This happens on every close, including
        // the dismiss() after a button click.
        super.onDismiss(dialogInterface);
        if (this.onDismiss != null) {
            this.onDismiss.invoke();
        }
    }

    @Override
    public boolean shouldHandleBackPress() {
        // Back-press handling follows the same flag as button dismissal. With dismissOnClick
        // false, neither closes the dialog.
        return this.dismissOnClick;
    }
}
