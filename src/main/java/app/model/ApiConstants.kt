/*
 * Builds every server URL from one host. The companion reads the host from server.properties,
 * derives the base addresses in reset, and keeps them in static fields that each instance reads
 * and writes through its properties. Setting host recomputes every derived address, which wipes
 * storages taken from the config. applyStorage (through prepare) and refreshUrls then replace
 * storages, and their order matters: refreshUrls only swaps the video storage while it is still
 * the host default.
 */
package app.model

import android.os.Build
import app.config.RemoteConfig
import app.prefs.SettingsStore
import com.ixbevia.video.wallpapers.data.model.CategoryModel
import java.net.URLEncoder
import java.util.Properties

/**
 * The server's addresses and the URL builders of every request. Every host comes from one setting,
 * `host` of the bundled `server.properties`; the storages it names may later come from the config
 * and the origin-storage answer. Every instance (the [WallpaperRequests] object, the field of the
 * same name) reads and writes the same values, kept by the companion.
 */
open class ApiConstants {

  /**
   * Instance properties hold no state; they forward to the companion, so any instance sees writes
   * made through another.
   */
  var configUrl: String
    get() = Companion.configUrl
    set(value) { Companion.configUrl = value }

  var backupWallUrl: String
    get() = Companion.backupWallUrl
    set(value) { Companion.backupWallUrl = value }

  var bestStorage: String
    get() = Companion.bestStorage
    set(value) { Companion.bestStorage = value }

  /** The country the requests are made for. */
  val country: String
    get() = RemoteConfig.countryName

  /** Takes the storages of the config: its first wall storage and its first video storage. */
  fun refreshUrls() {
    val info = RemoteConfig.config
    // Takes the first comma-separated entry, trimmed: "s1, s2" gives "s1". A null setting, or an
    // empty first entry as in ",s2", leaves fullStorage as it is.
    info.urlDefaultWall?.split(",")?.firstOrNull()?.trim()?.takeIf { it.isNotEmpty() }?.let { fullStorage = it }
    // Only while bestStorage is still the host default, so a storage already stored through
    // applyStorage wins over the config.
    if (bestStorage == host + VIDEO_PATH) {
      // The entry gains a slash and the video path: "s1, s2" gives "s1/videowalls/".
      info.checkVideoStorage.split(",").firstOrNull()?.trim()?.takeIf { it.isNotEmpty() }?.let { bestStorage = "$it/$VIDEO_PATH" }
    }
  }

  /** A page of a category's wallpapers. */
  fun createRequest(category: CategoryModel, page: Int, gender: String): String = categoryUrl(category.id ?: "", page, gender)

  fun categoryUrl(id: String, page: Int, gender: String): String =
      "${host}wallpapers?category=${encode(id)}&gender=${encode(gender)}&page=$page"

  /** Wallpapers of every tag for a gender. */
  fun genderQuery(gender: String): String = "${host}wallpapers?gender=${encode(gender)}"

  /** A page of a tag's wallpapers: images, videos or both. */
  fun listUrl(tag: String, gender: String, page: Int, images: Boolean, videos: Boolean): String =
      "${buildHashTagUrl(tag, gender, page)}&type=${if (images == videos) "all" else if (images) "image" else "video"}"

  fun prepare(store: SettingsStore) = applyStorage(store)

  /** The most downloaded wallpapers for a gender. */
  fun buildTrendingUrl(gender: String): String = "${host}wallpapers?top=1&gender=${encode(gender)}"

  /** Pictures whose name or tags hold the query (the videos come from videos/search), or with [hashTags] the tags that do. */
  fun buildSearchUrl(query: String, gender: String, page: Int = 1, hashTags: Boolean = false): String =
      if (hashTags) "${host}hashtags/search?q=${encode(query)}&gender=${encode(gender)}"
      else "${host}wallpapers?q=${encode(query)}&gender=${encode(gender)}&page=$page&type=image"

  fun queryParam(): String = "version=${getAppVersion()}"

  fun getAppVersion(): String = APP_VERSION

  fun getClientInfo(): String = "sdk${Build.VERSION.SDK_INT}"

  /** A file of the wall storage, at [url], on the backup storage: its thumbnail with [thumb]. */
  fun backupUrl(url: String, thumb: Boolean): String =
      backupWallUrl + (if (thumb || url.contains("/thumb/")) "thumb/" else "") + url.substringAfterLast('/')

  object WallpaperRequests : ApiConstants()

  companion object {
    const val APP_VERSION = "1.0"
    const val VIDEO_PATH = "videowalls/"

    /** The request header that lets a fresh stored answer, this many milliseconds old at most, stand in. */
    const val CACHE_HEADER = "X-Cache-Millis"

    // A second, separate instance that still shares every value with the WallpaperRequests object
    // through the companion.
    @JvmField val WallpaperRequests: ApiConstants = ApiConstants()

    /** The server, from the setting; setting it again moves every address to it. */
    @JvmStatic
    var host: String = readHost()
      set(value) {
        // A value without a trailing slash gains one, so "h" becomes "h/" and the paths reset
        // appends join correctly.
        field = if (value.endsWith("/")) value else "$value/"
        // reset overwrites every derived address, including storages that refreshUrls or
        // applyStorage set earlier.
        reset()
      }

    @JvmField var configUrl = ""
    @JvmField var url = ""
    @JvmField var originUrl = ""
    @JvmField var urlFormat = ""
    // Read once, when the companion initializes.
    @JvmField var language = RemoteConfig.defaultLang
    @JvmField var fullStorage = ""
    @JvmField var storageOrigin = ""
    @JvmField var backupWallUrl = ""
    @JvmField var bestStorage = ""
    @JvmField var baseUrl = ""
    @JvmField var countryServerUrl = ""
    @JvmField var requestUrl = ""
    @JvmField var videoStatsUrl = ""
    @JvmField var imageStatsUrl = ""
    @JvmField val apiKey = "wallpapers"
    @JvmField val clientParam = "android"
    @JvmField val collectionQueryKey = "collection"
    @JvmField val moreAppsPath = "moreapps"
    @JvmField val hashTagsPath = "hashtags"
    @JvmField val collectionQueryFormat = "categories?key=%s&offset=%s&limit=%s&%s&gender=%s&country=%s"
    @JvmField val videoSearchFormat = "videos/search?q=%s&client=%s&offset=%d&limit=%d&info=%s&gender=%s&country=%s"
    @JvmField val hashTagUrlFormat = "serverinfo?tags=%s&key=%s&page=%s&version=%s&gender=%s&country=%s"
    @JvmField val statsFormat = "id=%s&action=%s&type=%s&platform=%s&device=%s&gender=%s&rc=%s"

    // The initializer of host does not call its setter, so reset must run here. It sits after the
    // fields so that their empty initial values don't overwrite what it writes.
    init {
      reset()
    }

    private fun readHost(): String {
      val properties = Properties()
      // A missing resource leaves the properties empty, which gives the default below.
      ApiConstants::class.java.getResourceAsStream("/server.properties")?.use { properties.load(it) }
      return properties.getProperty("host", "http://127.0.0.1:8080/")
    }

    private fun reset() {
      configUrl = "${host}config"
      url = "${host}country"
      originUrl = "${host}configstorage/us-west-2/config.json"
      urlFormat = "${host}originstorage?lang=%s&country=%s"
      fullStorage = "${host}storage/"
      storageOrigin = "${host}origin/"
      backupWallUrl = "${host}backup/"
      bestStorage = host + VIDEO_PATH
      baseUrl = host
      countryServerUrl = "${host}serverinfo/country"
      requestUrl = "${host}request"
      videoStatsUrl = "${host}stats/video?"
      imageStatsUrl = "${host}stats/image?"
    }

    @JvmStatic
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    /** A page of the wallpapers of a category and of a tag, each only where given. */
    @JvmStatic
    fun buildRequest(page: String, gender: String, category: String? = null, hashTag: String? = null): String =
        "${host}wallpapers?page=${encode(page)}&gender=${encode(gender)}" +
            (category?.let { "&category=${encode(it)}" } ?: "") + (hashTag?.let { "&tag=${encode(it)}" } ?: "")

    /** [buildRequest] called through [requests], the bits of [mask] (4 category, 8 tag) leaving those out. */
    @JvmStatic
    fun buildRequest(requests: ApiConstants, page: String, gender: String, category: String?, hashTag: String?, mask: Int): String =
        buildRequest(page, gender, if (mask and 4 != 0) null else category, if (mask and 8 != 0) null else hashTag)

    @JvmStatic
    @JvmName("buildRequest\$default")
    fun buildRequestDefault(requests: ApiConstants, page: String, gender: String, category: String?, hashTag: String?, mask: Int): String =
        buildRequest(requests, page, gender, category, hashTag, mask)

    /** [ApiConstants.buildSearchUrl], the bits of [mask] (4 page, 8 hashTags) leaving those at their defaults. */
    @JvmStatic
    fun buildSearchUrl(requests: ApiConstants, query: String, gender: String, page: Int, hashTags: Boolean, mask: Int): String =
        requests.buildSearchUrl(query, gender, if (mask and 4 != 0) 1 else page, mask and 8 == 0 && hashTags)

    @JvmStatic
    fun buildHashTagUrl(tag: String, gender: String, page: Int): String =
        "${host}wallpapers?tag=${encode(tag)}&gender=${encode(gender)}&page=$page"

    /** The address of a path for a gender. */
    @JvmStatic
    fun buildUrl(path: String, gender: String): String = "$host$path?gender=${encode(gender)}"

    @JvmStatic
    fun forGender(path: String, gender: String): String = buildUrl(path, gender)

    /** Notifications prepared for a gender. */
    @JvmStatic
    fun notifyUrl(gender: String): String = buildUrl("notifications", gender)

    /** Takes the stored fastest video storage and country. */
    @JvmStatic
    fun applyStorage(store: SettingsStore) {
      // Empty or null stored values are skipped, leaving the current storage and country.
      store.videoBestStorageDownload?.takeIf { it.isNotEmpty() }?.let { bestStorage = it }
      store.country?.takeIf { it.isNotEmpty() }?.let { RemoteConfig.countryName = it }
    }
  }
}
