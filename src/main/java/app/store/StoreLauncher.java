/*
 * Opens an app's listing with a market: intent, falling back to the web listing when no activity
 * handles it.
 */
package app.store;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixbevia.video.wallpapers.App;

/** Opens an app's page in the store app, else in the browser. */
public final class StoreLauncher {

    public static void openStore(String packageName) {
        Context context = App.getContext();
        // open reports false only for ActivityNotFoundException, which happens when no app takes
        // the market scheme.
        if (!open(context, "market://details?id=" + packageName)) {
            open(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    private static boolean open(Context context, String url) {
        try {
            // NEW_TASK is needed because the intent starts from the application context, not from
            // an activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
