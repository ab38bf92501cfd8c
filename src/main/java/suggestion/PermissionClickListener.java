/*
 * Click handler for the local-image block. When storage permission is already held, it opens the
 * local wallpaper list directly. Otherwise it shows a ConfirmDialog explaining the need, whose
 * action requests storage permission with code 104. The result then arrives in
 * AppSuggestionFragment.onRequestPermissionsResult, which opens the local list.
 */
package suggestion;

import android.content.ContextWrapper;
import android.view.View;

import app.dialog.ConfirmDialog;
import app.list.rx.ListWallpaperFragment;
import app.list.rx.ScreenType;

import com.ixbevia.video.wallpapers.R;

import androidx.fragment.app.FragmentManager;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.ViewUtils;

public final class PermissionClickListener implements View.OnClickListener {
    public final AppSuggestionFragment fragment;

    public PermissionClickListener(AppSuggestionFragment appSuggestionFragment) {
        this.fragment = appSuggestionFragment;
    }

    @Override
    public final void onClick(View view) {
        // Reads the fragment's wrapped context, which is null before the fragment attaches.
        ContextWrapper contextWrapper = this.fragment.contextWrapper;
        // A null wrapper, as well as a true result from ViewUtils.hasStoragePermission, takes the direct path, so no
        // dialog is shown.
        if (contextWrapper == null || ViewUtils.hasStoragePermission(contextWrapper)) {
            // Opens the list with ScreenType.LOCAL and a null second argument, the same values
            // onRequestPermissionsResult passes.
            ViewUtils.push(this.fragment, ListWallpaperFragment.factory.newInstance(ScreenType.LOCAL, null), null, null, false, 0, true, 30);
            return;
        }
        ConfirmDialog.Companion companion = ConfirmDialog.companion;
        FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
        String template = this.fragment.getString(R.string.permission_required);
        Object[] formatArgs = {this.fragment.getString(R.string.app_name)};
        // Fills the permission_required template with the app name.
        String format = String.format(template, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        String accept = this.fragment.getString(R.string.accept);
        final class RequestPermissionAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                // 104 must match the request code checked in AppSuggestionFragment.onRequestPermissionsResult, which opens
                // the local screen once permission is granted.
                ViewUtils.requestStoragePermission(PermissionClickListener.this.fragment, 104);
                return Unit.INSTANCE;
            }

            public RequestPermissionAction() {
                super(0);
            }
        }
        // The deny and accept labels and RequestPermissionAction go to the dialog; the permission
        // request only happens through that action.
        ConfirmDialog.Companion.show$default(companion, fragmentManager, format, null, false, this.fragment.getString(R.string.deny), accept, false, null, new RequestPermissionAction(), 204);
    }
}
