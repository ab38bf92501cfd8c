package app.details.actions;

import app.dialog.PermissionDialog;

/**
 * Shows PermissionDialog in the child fragment manager, tagged with its class name. Confirming
 * runs RefreshLambda.
 */
public final class ShowPermissionDialogLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DetailFragment fragment;

    public ShowPermissionDialogLambda(DetailFragment detailFragment) {
        super(0);
        this.fragment = detailFragment;
    }

    @Override
    public Object invoke() {
        return show();
    }

    public Object show() {
        androidx.fragment.app.FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        RefreshLambda onConfirm = new RefreshLambda(this);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        String name = PermissionDialog.class.getName();
        // Show the dialog only if it is not already shown
        if (fragmentManager.findFragmentByTag(name) == null) {
            PermissionDialog dialog = new PermissionDialog();
            // onConfirm is set before show is called, so the callback is already attached when the
            // dialog is shown.
            dialog.onConfirm = onConfirm;
            dialog.show(fragmentManager, name);
        }
        return kotlin.Unit.INSTANCE;
    }
}
