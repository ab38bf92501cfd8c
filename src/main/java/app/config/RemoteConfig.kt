/*
 * Holds the app's process-wide configuration: the user's country, the CommonInfo from the server,
 * the supported locales and a per-run id. Country and config are volatile fields. Whichever thread
 * gets the lookup or response writes them, and any thread reads them; until then the defaults
 * stand. getCountryCode settles the request country from the stored value or, failing that, from
 * the device's telephony and locale.
 */
package app.config

import android.content.Context
import android.telephony.TelephonyManager
import app.model.ApiConstants
import com.ixbevia.video.wallpapers.data.model.CommonInfo
import java.util.Locale
import java.util.UUID

/** Configuration values of the app. */
object RemoteConfig {

  /** The country used until the country lookup answers. */
  const val DEFAULT = "US"

  /** The key of the top-download data's entry for every country. */
  const val PREFIX_LATEST = "LATEST"

  @JvmField val defaultCountry = DEFAULT
  @JvmField val defaultValue = DEFAULT
  @JvmField val defaultLang = "en_US"

  /** "language_COUNTRY" of the languages the app has content for, in the order they are tried. */
  @JvmField val supportedLocales = listOf("en_US", "en_GB", "es_ES", "pt_BR", "fr_FR", "de_DE", "it_IT", "ru_RU",
      "tr_TR", "vi_VN", "id_ID", "th_TH", "hi_IN", "ja_JP", "ko_KR", "ar_SA")
  /**
   * The same list object as supportedLocales.
   */
  @JvmField val languages = supportedLocales

  /** The country of the user, the default until the lookup or the stored value says otherwise. */
  @JvmStatic
  @Volatile
  var countryName = DEFAULT

  var country: String
    get() = countryName
    set(value) { countryName = value }

  val fallbackCountry = DEFAULT

  /** The values of the config, its defaults until one arrives. */
  @get:JvmName("configValue")
  @Volatile
  var config = CommonInfo()
    private set

  /** The monitoring endpoint where the config names none. */
  val defaultEndpoint: String
    get() = ApiConstants.host

  val appId: String
    get() = config.appId

  /** Tells this run's metrics apart. */
  val mobileId: String = UUID.randomUUID().toString()

  /** The top-download data's entry for the user's country. */
  val prefixKey: String
    get() = countryName

  fun updateCountryName(name: String) {
    countryName = name
  }

  fun updateCommonInfo(info: CommonInfo) {
    config = info
  }

  @JvmStatic fun getConfig(): CommonInfo = config

  @JvmStatic fun getInstance(): CommonInfo = config

  @JvmStatic fun current(): CommonInfo = config

  @JvmStatic fun serverConfig(): CommonInfo = config

  /**
   * The country the requests are made for: the known one, else the network's or SIM's country,
   * else the device locale's, else the default.
   */
  @JvmStatic
  fun getCountryCode(context: Context): String {
    // Only a value other than "US" returns at once; a stored "US" is treated like no value and
    // goes through the lookup.
    if (countryName != DEFAULT) return countryName
    // Null where the service is absent, which leaves only the locale to try.
    val phone = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val codes = listOf(phone?.networkCountryIso, phone?.simCountryIso, Locale.getDefault().country)
    // The first two-letter code wins: an empty network code and a SIM code "gb" give "GB"; if none
    // qualifies, the result is "US".
    return codes.firstOrNull { it != null && it.length == 2 }?.uppercase(Locale.ENGLISH) ?: DEFAULT
  }

  fun getCountry(context: Context): String = getCountryCode(context)

  /** The region code sent with the stats. */
  @JvmStatic fun getRC(context: Context): String = getCountryCode(context)

  /** The country parameter of the category query. */
  @JvmStatic fun getParam(context: Context): String = getCountryCode(context)
}
