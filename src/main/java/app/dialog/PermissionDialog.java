/*
 * Shows the explanation for the storage permission. Accept runs onConfirm if one is set, and both
 * buttons dismiss the dialog.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.ixbevia.video.wallpapers.R;

import dialog.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Explains why the storage permission is needed; accepting runs onConfirm, either button closes it. */
public final class PermissionDialog extends BaseDialogFragment {
    /**
     * Optional; when it is null, accept only closes the dialog.
     */
    public Function0<Unit> onConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_permission;
    }

    @Override
    public void onDialogViewCreated(View view) {
        view.findViewById(R.id.permissionAcceptButton).setOnClickListener(v -> {
            if (onConfirm != null) {
                // Runs before dismiss, while the dialog is still attached.
                onConfirm.invoke();
            }
            dismiss();
        });
        view.findViewById(R.id.permissionDenyButton).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is 85% of the screen width and as tall as its content.
        setDialogSize((int) (getResources().getDisplayMetrics().widthPixels * 0.85d), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
