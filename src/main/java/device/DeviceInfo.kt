package device

import android.os.Build
import device.model.Manufacturer

/** The device the app runs on. */
object DeviceInfo {
  /** The maker, which picks the lock-screen preview's layout. */
  @JvmField
  var manufacturer: Manufacturer? = Manufacturer.of(Build.MANUFACTURER)
}
