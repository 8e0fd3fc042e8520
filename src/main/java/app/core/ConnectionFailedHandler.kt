/*
 * Forwards a possibly null failure status to the connection manager.
 */
package app.core

class ConnectionFailedHandler(private val connectionManager: y6) : Function1<Int?, Unit> {
    override fun invoke(status: Int?) {
        connectionManager.onConnectionFailed(status)
    }
}
