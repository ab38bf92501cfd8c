/*
 * of compares a name to each constant except OTHER, ignoring case, so a lower-case maker name
 * still matches; a null name matches nothing and gives OTHER.
 */
package device.model

/** The device makers whose lock screens the preview imitates; the order is read by ordinal. */
enum class Manufacturer {
  VIVO, SAMSUNG, OPPO, REALME, OTHER;

  companion object {
    /** The maker named by [name] (as Build.MANUFACTURER gives it), else OTHER. */
    @JvmStatic
    fun of(name: String?): Manufacturer = values().firstOrNull { it != OTHER && name.equals(it.name, true) } ?: OTHER
  }
}
