package co.lorbemex.android.app.call.incall

/**
 * What the in-call screen asks of the call service.
 */
interface CallServiceInteractor {
    fun toggleMute(): Boolean
    fun toggleSpeaker(): Boolean
    fun escalateCall()
    fun sendCallFeedback()
    fun cancelCallByUser(cancelReason: String?)
    fun logEvent(event: String)
    fun onTransferred()
}
