/*
 * LiveData that listens for connectivity broadcasts only while it has active observers, and
 * republishes ConnectivityUtils.isConnected on each one.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import com.ixbevia.video.wallpapers.App

/** Whether the device is connected, while observed: the state at first, then each change. */
class ConnectivityObserver : LiveData<Boolean>() {

  private val receiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = update()
  }

  override fun onActive() {
    // Checked before registering, so a new observer gets the current state even if no broadcast
    // arrives.
    update()
    App.getContext().registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
  }

  override fun onInactive() {
    App.getContext().unregisterReceiver(receiver)
  }

  private fun update() {
    val connected = ConnectivityUtils.isConnected()
    // Setting only on change spares observers repeated values; the first check always sets,
    // because value starts null.
    if (value != connected) value = connected
  }
}
