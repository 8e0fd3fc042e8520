package co.lorbemex.android.modulemanager.entrypoints.call

/**
 * What a call transport reports: its state.
 */
interface CallTransportListener {
    fun onTransportStateChanged(state: CallTransportState)
}
