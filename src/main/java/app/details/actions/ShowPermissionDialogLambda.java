package app.details.actions;

import app.dialog.PermissionDialog;

/**
 * Shows PermissionDialog in the child fragment manager, tagged with its class name. Confirming
 * runs RefreshLambda.
 */
public final class ShowPermissionDialogLambda extends n.y.c.k implements n.y.b.a<n.r> {
    public final DetailFragment fragment;

    public ShowPermissionDialogLambda(DetailFragment detailFragment) {
        super(0);
        this.fragment = detailFragment;
    }

    @Override
    public Object b() {
        t.n.d.r fragmentManager = this.fragment.m();
        n.y.c.j.d(fragmentManager, "childFragmentManager");
        RefreshLambda onConfirm = new RefreshLambda(this);
        n.y.c.j.e(fragmentManager, "fm");
        String name = PermissionDialog.class.getName();
        // Show the dialog only if it is not already shown
        if (fragmentManager.I(name) == null) {
            PermissionDialog dialog = new PermissionDialog();
            // onConfirm is set before I0 is called, so the callback is already attached when the
            // dialog is shown.
            dialog.onConfirm = onConfirm;
            dialog.I0(fragmentManager, name);
        }
        return n.r.a;
    }
}
