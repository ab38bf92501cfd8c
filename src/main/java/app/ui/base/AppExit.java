/*
 * Closes the app from any caller by taking every task the app owns from the activity service, then
 * finishing each one and removing it from the recents list.
 */
package app.ui.base;

import android.app.ActivityManager;
import android.content.Context;

import com.ixbevia.video.wallpapers.App;

/** Leaves the app: finishes and removes every task of it. */
public final class AppExit {

    public static void exit() {
        ActivityManager manager = (ActivityManager) App.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            task.finishAndRemoveTask();
        }
    }
}
