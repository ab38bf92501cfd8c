package app.storage;

import com.ixbevia.video.wallpapers.ui.main.MainActivity;

import java.util.List;

public final class RemoteConfigListener<TResult> implements e.g.b.d.g.c<Boolean> {
    public final  MainActivity activity;

    public RemoteConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(e.g.b.d.g.h<Boolean> it) {
        n.y.c.j.e(it, "config");
        // Nothing happens unless j() is true.
        if (it.j()) {
            String latest = e.g.d.q.f.b().c("latest_version_app");
            n.y.c.j.d(latest, "FirebaseRemoteConfig.get…tants.LATEST_VERSION_APP)");
            CharSequence trimmed = n.d0.h.L(latest).toString();
            if (trimmed.length() > 0) {
                // The value is a version number, optionally followed by "_" and a part containing "required".
                List versionParts = n.d0.h.x(trimmed, new String[]{"_"}, false, 0, 6);
                if (!versionParts.isEmpty()) {
                    int currentVersionNum = 0;
                    boolean currentVersionReq = false;
                    // If the first part is not an integer, the version stays 0 and no dialog is
                    // shown.
                    Integer parsedVersion = n.d0.h.I((String)versionParts.get(0));
                    if (parsedVersion != null) {
                        currentVersionNum = parsedVersion;
                    }

                    // A missing second part means the update is not required.
                    String flag = (String)n.u.g.m(versionParts, 1);
                    if (flag != null) {
                        currentVersionReq = n.d0.h.d(flag, "required", false, 2);
                    }

                    boolean required = currentVersionReq;
                    // Only versions above 3 show the dialog. "5_required" shows it as required,
                    // "5" as optional, and "3" shows nothing.
                    if (currentVersionNum > 3) {
                        MainActivity.showUpdateDialog(this.activity, required);
                    }
                }
            }
        }
    }
}
