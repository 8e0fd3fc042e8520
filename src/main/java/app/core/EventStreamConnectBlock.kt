package app.core

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL

/**
 * Opens the event-stream connection at [url] and registers it in [connectionHolder].
 *
 * @param url Event-stream endpoint.
 * @param connectionHolder Holder that tracks the opened connection.
 */
internal class EventStreamConnectBlock(
    private val url: String,
    private val connectionHolder: ConnectionHolder,
) {
    /** Opens the event-stream connection. */
    suspend operator fun invoke(): HttpURLConnection {
        val connection =
            FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
        connection.setRequestProperty("Accept", "text/event-stream")
        connection.doInput = true
        // Registered before connect, so the holder tracks the connection while connect is still
        // blocking.
        connectionHolder.connectionReference.set(connection)
        try {
            connection.connect()
            return connection
        } catch (e: Exception) {
            // A failed connect is unregistered before the exception is rethrown to the caller.
            connectionHolder.clearConnection()
            throw e
        }
    }
}
