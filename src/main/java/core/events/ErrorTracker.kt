/*
 * Keeps one handler per key, together with the class it accepts. Registering under a used key
 * replaces the handler but keeps the key's place in insertion order. post runs, in that order,
 * every handler whose class the error is an instance of.
 */
package core.events

import android.os.Handler
import android.os.Looper
import kotlin.reflect.KClass

/** Hands each posted error to the handlers registered, each under its own key, for its class; on the main thread. */
object ErrorTracker {
    private val handlers = LinkedHashMap<String, Pair<KClass<*>, (Any) -> Unit>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    @Synchronized
    fun <T : Any> register(key: String, type: KClass<T>, handler: (T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        handlers[key] = type to (handler as (Any) -> Unit)
    }

    @JvmStatic
    @Synchronized
    fun unregister(key: String) {
        handlers.remove(key)
    }

    @JvmStatic
    fun post(error: Any) {
        // The matches are fixed when post is called: a handler registered after this call does not
        // get this error.
        val targets = synchronized(this) { handlers.values.filter { it.first.isInstance(error) } }
        mainHandler.post { targets.forEach { it.second(error) } }
    }
}
