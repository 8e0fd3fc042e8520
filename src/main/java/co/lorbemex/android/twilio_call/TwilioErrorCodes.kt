package co.lorbemex.android.twilio_call

import co.lorbemex.android.modulemanager.entrypoints.call.FailureReason

/**
 * Maps a Twilio Voice error code to the SDK's failure reason: 31005 (connection error) and the
 * 5300x signalling codes are connection failures, the other 53xxx codes transport failures, the
 * other 310xx codes generic failures; anything else is unknown.
 */
internal fun Int.toFailureReason(): FailureReason = when (this) {
    31005, in 53000..53009 -> FailureReason.CONNECTION_FAILURE
    in 53010..53999 -> FailureReason.TRANSPORT_FAILURE
    in 31000..31999 -> FailureReason.GENERIC_FAILURE
    else -> FailureReason.UNKNOWN_FAILURE
}
