/*
 * Runs when the permission dialog shown by ShowPermissionDialogLambda is confirmed: it marks the
 * adapter as loading and then calls setItemsVisible(true, true), so the loading flag is already
 * set when the items are shown again.
 */
package app.details.actions;

import com.ixbevia.video.wallpapers.ui.details.DetailViewModel;

public final class RefreshLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ShowPermissionDialogLambda parent;

    public RefreshLambda(ShowPermissionDialogLambda showPermissionDialogLambda) {
        super(0);
        this.parent = showPermissionDialogLambda;
    }

    @Override
    public Object invoke() {
        return refresh();
    }

    public Object refresh() {
        this.parent.fragment.getViewModel().adapter.loading = true;
        this.parent.fragment.getViewModel().adapter.setItemsVisible(true, true);
        return kotlin.Unit.INSTANCE;
    }
}
