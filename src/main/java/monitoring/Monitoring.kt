/*
 * Queues the metrics that MetricTracker instances record, in memory. Each flush posts the queue as
 * one JSON body, together with the application, environment and host set by init and the caller's
 * timestamp. flush copies the queue under the lock and sends without holding the lock. Only after
 * a 2xx answer does it remove that many entries from the front, so metrics added during the post
 * wait for the next flush.
 */
package monitoring

import com.google.gson.GsonBuilder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Collects the metrics its trackers record and posts them in one batch, on each flush, to the
 * monitoring endpoint: the system properties tpmonitoring.endpoint and tpmonitoring.contextpath.
 */
object Monitoring {
    class Metric(val name: String, val value: Int, val dimensions: String)

    private val pending = mutableListOf<Metric>()
    private var application = ""
    private var environment = ""
    private var host = ""

    @JvmStatic
    fun init(application: String, environment: String, host: String) {
        this.application = application
        this.environment = environment
        this.host = host
    }

    @JvmStatic
    fun getTracker(dimensions: String) = MetricTracker(dimensions)

    @Synchronized
    fun add(metric: Metric) {
        pending.add(metric)
    }

    /** Posts the metrics recorded so far, stamped in epoch seconds; they stay queued when the post fails. */
    @JvmStatic
    fun flush(timestampSeconds: Long) {
        // A snapshot, so adds running during the network call neither block on it nor change what
        // this post sends.
        val batch = synchronized(this) { pending.toList() }
        if (batch.isEmpty()) return
        // trimEnd drops trailing slashes so the context path joins with a single one: an endpoint
        // ending "/api/" and a path "/put" give ".../api/put". Unset properties leave an empty
        // string, which URL rejects.
        val url = System.getProperty("tpmonitoring.endpoint", "").trimEnd('/') + System.getProperty("tpmonitoring.contextpath", "")
        // HTML escaping is off so the "key=value" dimensions keep their '=' as is instead of an
        // escape sequence.
        val body = GsonBuilder().disableHtmlEscaping().create().toJson(mapOf("application" to application, "environment" to environment, "host" to host,
            "timestamp" to timestampSeconds, "metrics" to batch))
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
            // Integer division keeps only 200..299: 204 passes, while 301 or 500 throws. The
            // throw, like any network error, skips the clearing below and leaves the whole batch
            // queued.
            if (connection.responseCode / 100 != 2) throw IOException("Monitoring post answered ${connection.responseCode}")
        } finally {
            connection.disconnect()
        }
        // Removes only the count that was sent; add only appends, so the entries sent are still
        // the first ones.
        synchronized(this) { pending.subList(0, batch.size).clear() }
    }
}

/** Records metrics under its dimensions, "key=value" pairs joined by commas. */
class MetricTracker(val dimensions: String) {
    /**
     * Joins with a comma only when there is something to join: "" plus "a=1" gives "a=1", while
     * "a=1" plus "b=2" gives "a=1,b=2".
     */
    fun withDimensions(more: String) = MetricTracker(if (dimensions.isEmpty()) more else "$dimensions,$more")

    /**
     * Goes straight into the shared queue; nothing is sent until the next flush.
     */
    fun record(name: String, value: Int) = Monitoring.add(Monitoring.Metric(name, value, dimensions))
}
