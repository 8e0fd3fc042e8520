package co.lorbemex.android.modulemanager.entrypoints.call

/**
 * What a call transport reports: its state, its errors and the messages of its participants.
 */
interface CallTransportListener {
    fun onTransportStateChanged(state: CallTransportState)

    fun onCallError(message: String) {}

    fun onCallMessage(participant: String, message: String) {}
}
