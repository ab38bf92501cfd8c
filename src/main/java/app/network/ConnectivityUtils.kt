/*
 * Asks the system connectivity service whether the active network is connected.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import com.ixbevia.video.wallpapers.App

/** Whether the device has a network connection. */
object ConnectivityUtils {

  @JvmStatic
  fun isConnected(): Boolean {
    val manager = App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network gives null, which compares unequal to true, so the result is false.
    return manager.activeNetworkInfo?.isConnected == true
  }
}
