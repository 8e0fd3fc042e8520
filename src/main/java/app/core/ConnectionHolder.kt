package app.core

import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the event-stream connection that is open, if any.
 */
internal interface ConnectionHolder {
    val connectionReference: AtomicReference<HttpURLConnection?>

    fun clearConnection()
}
