package co.lorbemex.android.modulemanager.entrypoints.call

/**
 * The connection a call's audio travels over.
 */
interface CallTransport {
    fun connect()

    fun disconnect()

    fun getState(): CallTransportState

    fun mute()

    fun unMute()
}
