package app.storage;

import com.ixbevia.video.wallpapers.ui.main.MainActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Handles completion of a Firebase Remote Config fetch by reading the latest_version_app value and
 * asking MainActivity to show an update dialog when that version number is above 3. It also passes
 * whether the update is required.
 */
public final class RemoteConfigListener<TResult> implements OnCompleteListener<Boolean> {
    public final  MainActivity activity;

    public RemoteConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Boolean> it) {
        Intrinsics.checkNotNullParameter(it, "config");
        // Nothing happens unless isSuccessful() is true.
        if (it.isSuccessful()) {
            String latest = FirebaseRemoteConfig.getInstance().getString("latest_version_app");
            Intrinsics.checkNotNullExpressionValue(latest, "FirebaseRemoteConfig.get…tants.LATEST_VERSION_APP)");
            // Surrounding whitespace is trimmed first, so a blank value stops here.
            CharSequence trimmed = StringsKt.trim((CharSequence) latest).toString();
            if (trimmed.length() > 0) {
                // The value is a version number, optionally followed by "_" and a part containing "required".
                List versionParts = StringsKt.split(trimmed, new String[]{"_"}, false, 0);
                if (!versionParts.isEmpty()) {
                    int currentVersionNum = 0;
                    boolean currentVersionReq = false;
                    // A non-numeric first part parses to null and leaves 0, so no dialog is shown;
                    // for example "abc_required" does nothing.
                    Integer parsedVersion = StringsKt.toIntOrNull((String)versionParts.get(0));
                    if (parsedVersion != null) {
                        currentVersionNum = parsedVersion;
                    }

                    String flag = (String)CollectionsKt.getOrNull(versionParts, 1);
                    if (flag != null) {
                        // The match is case-sensitive, and a value with no underscore leaves the
                        // flag false.
                        currentVersionReq = StringsKt.contains(flag, "required", false);
                    }

                    // Example: "5_required" splits into ["5", "required"], giving 5 and true, so a
                    // required dialog is shown; "3" gives 3 and no dialog.
                    if (currentVersionNum > 3) {
                        MainActivity.showUpdateDialog(this.activity, currentVersionReq);
                    }
                }
            }
        }
    }
}
