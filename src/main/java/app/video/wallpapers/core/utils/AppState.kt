/*
 * Finds this app's process among the running processes the activity service reports, matching by
 * package name, and tells whether that process's importance is foreground.
 */
package app.video.wallpapers.core.utils

import android.app.ActivityManager
import android.content.Context
import com.ixbevia.video.wallpapers.App

/** The state of the app's process as the system reports it. */
object AppState {

    /** The app's process with its importance (foreground, background ...), or null where the system lists none. */
    @JvmStatic
    fun current(): ActivityManager.RunningAppProcessInfo? {
        val context = App.getContext() ?: return null
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only a process named exactly as the package matches; a null list gives null.
        return manager.runningAppProcesses?.firstOrNull { it.processName == context.packageName }
    }

    /** Whether the user sees the app now. */
    @JvmStatic
    fun isForeground(): Boolean = current()?.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
}
