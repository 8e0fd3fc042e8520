package app.core

/**
 * Told when a connection fails, with the failure status, or null when there is none.
 */
interface y6 {
    fun onConnectionFailed(status: Int?)
}
