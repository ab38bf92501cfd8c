/*
 * Collects wallpaper download events in memory and sends them in batches through a monitoring
 * tracker. logDownload records each non-local wallpaper id once, queues a LogEvent and calls
 * flushEvents, which at 30 queued events hands a copy to pushData on an IO thread. pushData stamps
 * each event with the user's gender, records it and flushes the library manually. getTracker
 * lazily configures and creates the tracker, and the switch it reads decides whether logDownload
 * queues anything.
 */
package analytics

import com.ixbevia.video.wallpapers.App
import com.ixbevia.video.wallpapers.data.model.WallpaperModel
import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import monitoring.MetricTracker
import monitoring.Monitoring
import android.provider.Settings
import app.config.RemoteConfig
import app.model.ApiConstants
import app.model.ApiConstants.WallpaperRequests
import java.util.Locale

object EventLogger {
    private const val PREF_MNT_ENABLED = "isSupportMnt"
    val pendingNames = mutableListOf<String>();
    /**
     * Ids already logged; the list is never cleared here, so a repeated download of the same
     * wallpaper yields no second event.
     */
    private val downloadedIds = mutableListOf<String>()
    private val unusedIds = mutableListOf<String>()
    val pendingEvents = mutableListOf<LogEvent>()
    private var tracker: MetricTracker? = null
    private var mntEnabled: Boolean = false

    /** Whether metrics are sent; the first read sets the tracker up, which reads the switch. */
    val isMntEnabled: Boolean
        get() {
            getTracker()
            return mntEnabled
        }
    /**
     * True while a batch is in flight and reset in doFinally, so at most one batch is sent at a
     * time.
     */
    private var flushing = false
    private var flushDisposable: Disposable? = null

    /**
     * flushEvents does nothing below this count, so the first 29 events only wait in memory.
     */
    private const val FLUSH_NUM_DEFAULT = 30

    /** The stats pings of a download: their addresses, query format and platform. */
    val videoStatsUrl: String
        get() = ApiConstants.videoStatsUrl
    val imageStatsUrl: String
        get() = ApiConstants.imageStatsUrl
    val statsFormat: String
        get() = ApiConstants.statsFormat
    const val platform = "android"

    /** This device's id in the stats: its Android id. */
    fun getDeviceId(): String =
        Settings.Secure.getString(App.getInstance().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    enum class EventType {
        SETTING, DOWN, PLAYLIST, VIDEOSETTING, VIDEOVIEONLY;

        /**
         * Lowercases the constant, e.g. DOWN becomes down, the value LogEvent.type carries.
         */
        override fun toString(): String {
            return name.lowercase(Locale.ENGLISH);
        }
    }

    private val logTag: String
        get() {
            return "VideoWallApp"
        }

    // Only the first successful initialisation honours the isSupportMnt switch;
    // later calls return the cached tracker.
    fun getTracker(): MetricTracker? {
        try {
            if (tracker == null) {
                // The properties are set before Monitoring.init so they are in place when the
                // library starts; a blank remote endpoint falls back to
                // RemoteConfig.defaultEndpoint.
                System.setProperty(
                    "tpmonitoring.endpoint",
                    RemoteConfig.config.endpointMnt.takeIf { it.isNotEmpty() }
                        ?: RemoteConfig.defaultEndpoint
                )
                System.setProperty("tpmonitoring.flush.manual", "true")
                System.setProperty("atlc", "true")
                System.setProperty(
                    "tpmonitoring.contextpath", "/wallhashtag/restcache/putmetric"
                )
                Monitoring.init(logTag, "", "localhost")
                val newTracker =
                    Monitoring.getTracker("appid=${RemoteConfig.appId},mobileid=${RemoteConfig.mobileId},pkgName=${App.getInstance().packageName}")
                // An unset property counts as true; any value other than true, ignoring case,
                // turns metrics off.
                mntEnabled =
                    System.getProperty(PREF_MNT_ENABLED, true.toString()).toBoolean()
                tracker = newTracker
                return if (mntEnabled) newTracker else null
            }
        } catch (e: Exception) {
            // A failure before the assignment leaves tracker null, so the next call tries the
            // setup again.
            mntEnabled = false
        }
        return tracker
    }

    fun flushEvents() {
        if (!flushing && pendingEvents.size >= FLUSH_NUM_DEFAULT) {
            flushing = true
            // Copying then clearing lets the background thread own the batch while new events fill
            // the emptied list.
            val events = pendingEvents.toList()
            pendingEvents.clear()
            flushDisposable?.dispose()
            // Errors reach the empty error handler and the copied batch is not put back into
            // pendingEvents.
            flushDisposable = Observable.just(events)
                .map {
                    pushData(it)
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    flushing = false
                }.subscribe({}, {})
        }
    }

    fun pushData(events: List<LogEvent>) {
        getTracker()?.let {
            val gender: String = App.getInstance().getUserSettings().gender
            // Gender is read at send time, not when the download was logged.
            events.forEach { e ->
                e.sex = gender
                // The event's toString becomes the dimension string; its value, always 1, is
                // recorded under its name.
                it.withDimensions(e.toString()).record(e.name, e.value)
            }
            // Manual flush, timestamp in epoch seconds
            Monitoring.flush(System.currentTimeMillis() / 1000)
        }
    }

    fun logDownload(wallpaper: WallpaperModel) {
        // Reading isMntEnabled also creates the tracker on first use.
        if (isMntEnabled && !wallpaper.isFromLocalStorage) {
            val id = wallpaper.realId
            if (!downloadedIds.contains(id)) {
                downloadedIds.add(id);
                val event = LogEvent(
                    "downWallCount",
                    id,
                    wallpaper.hashCode(),
                    EventType.DOWN.toString(),
                    if (wallpaper.isVideo) "video" else "image"
                )
                pendingEvents.add(event)
                flushEvents()
            }
        }
    }

    data class LogEvent(
        @SerializedName("name") val name: String,
        @SerializedName("id") val id: String,
        @SerializedName("code") val code: Int,
        @SerializedName("type") val type: String,
        @SerializedName("contentType") var contentType: String
    ) {
        @SerializedName("value")
        val value = 1
        @SerializedName("sex")
        var sex = ""

        override fun toString(): String {
            // Builds key=value dimensions, e.g.
            // country=…,wallid=42,hashcode=7,typeDown=down,contentType=video,sex=….
            return "country=${WallpaperRequests.country},wallid=$id,hashcode=$code,typeDown=$type,contentType=$contentType,sex=$sex"
        }
    }
}
