/*
 * Sealed set of call transport states: three singleton phases, plus Failed and Error variants that
 * each carry a FailureReason.
 */
package co.lorbemex.android.modulemanager.entrypoints.call

sealed class CallTransportState {

    object Disconnected : CallTransportState()

    object Connecting : CallTransportState()

    object Connected : CallTransportState()

    data class Failed(val failureReason: FailureReason) : CallTransportState()

    data class Error(val failureReason: FailureReason) : CallTransportState()
}
