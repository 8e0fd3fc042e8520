/*
 * Forwards in-call control requests to the UjetCallService held in service. While service is null,
 * every operation is a no-op, and the toggles return false. The owner must therefore assign
 * service before the controls have any effect. Each toggle flips a flag in the service's
 * inCallState and then asks the service to apply it, so the apply step always sees the new value.
 */
package co.lorbemex.android.app.call.incall

import co.lorbemex.android.data.constant.CallFailReason
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.service.UjetCallService

/**
 * Adapts [UjetCallService] to [CallServiceInteractor].
 */
internal class CallServiceAdapter : CallServiceInteractor {

    var service: UjetCallService? = null

    /**
     * Returns true when a service was present and the mute state was flipped, and false otherwise.
     */
    override fun toggleMute(): Boolean {
        val service = service

        if (service != null) {
            service.inCallState.muted = !service.inCallState.muted
            service.applyMuteState()
            return true
        }

        return false
    }

    /**
     * Behaves like toggleMute, written as let with an elvis fallback: for example, with no service
     * it returns false and changes nothing.
     */
    override fun toggleSpeaker() = service?.let { service ->
        service.inCallState.speakerOn = !service.inCallState.speakerOn
        service.applySpeakerState()
        true
    } ?: false

    override fun escalateCall() {
        service?.let { service ->
            service.callManager?.escalateCall()
        }
    }

    override fun sendCallFeedback() {
        service?.let { service ->
            service.callManager?.let {
                // A voicemail event is sent only when the current call is flagged as voicemail;
                // any other call, or no current call, sends nothing.
                it.currentCall?.let { call ->
                    if (call.isVoicemail) {
                        Injection.provideDeflectedEventManager(service.applicationContext).sendVoicemailEvent(call.id, service.voicemailReason)
                    }
                }
            }
        }
    }

    override fun cancelCallByUser(cancelReason: String?) {
        service?.let { service ->
            service.callManager?.let {
                // Polling on the call manager is switched off before endCall runs, so it does not
                // keep polling for the call being ended.
                it.polling = false
            }

            service.endCall(CallFailReason.EndUserCanceled, cancelReason)
        }
    }

    /**
     * This and onTransferred only write a debug log line.
     */
    override fun logEvent(event: String) {
        Logger.debug("Call event: $event")
    }

    override fun onTransferred() {
        Logger.debug("Call transferred")
    }
}
