/*
 * Runs one of two storage-permission steps for the DetailFragment held in target through the
 * zero-argument Function0 interface.
 */
package unnamed;

import com.ixbevia.video.wallpapers.R;

import app.details.actions.DetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Index 0 shows the permission request message. Index 1 calls ViewUtils.requestStoragePermission on the fragment with 101.
 * Both return the unit value.
 */
public final class PermissionRequestAction extends Lambda<Unit> implements Function0<Unit> {
    public final int index;
    public final Object target;

    public PermissionRequestAction(int index, Object target) {
        // Zero is the lambda's arity, matching the no-argument invoke.
        super(0);
        this.index = index;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.index;
        if (i == 0) {
            ((DetailFragment) this.target).showToastRes(R.string.msg_request_permission);
        } else if (i == 1) {
            app.util.ViewUtils.requestStoragePermission((DetailFragment) this.target, 101);
        } else {
            // Any index other than 0 or 1 throws a NullPointerException before the unit value is
            // reached.
            throw null;
        }
        return Unit.INSTANCE;
    }
}
