/*
 * Combines what the service reads from its listener (the view, the fragment manager, the co-browse
 * UI) with the call events it reports. Members that have a body are optional to override. Every
 * abstract member must be defined by each implementer.
 */
package co.lorbemex.android.app.call

import android.view.View
import androidx.fragment.app.FragmentManager
import co.lorbemex.android.commons.domain.agent.Agent
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.data.model.VirtualAgentSettings
import co.lorbemex.android.smartaction.ui.cobrowse.CoBrowseUI

/**
 * What UjetCallService tells the in-call screen (InCallPresenter) about the call, in the forms the
 * service calls. The events that the screen does not follow have empty bodies; the service's end of
 * a call is the presenter's onCallCancelled. The members below the service's are the presenter's own
 * call events.
 */
interface CallListener {
    /**
     * Neither property is nullable, so an implementer must be able to return a value for each
     * whenever it is read.
     */
    val callView: View
    val fragmentManager: FragmentManager
    /**
     * May return null when no co-browse UI is available.
     */
    fun getCoBrowseUI(): CoBrowseUI?

    fun onCallAssigned(call: Call) {}
    fun onCallConnected(call: Call, agent: Agent?)
    fun onCallConnecting(call: Call)
    fun onCallDismissed() {}
    /**
     * This overload takes no arguments and by default runs onCallCancelled. It is a different
     * method from the abstract onCallEnded(call) below, so overriding one leaves the other
     * unchanged.
     */
    fun onCallEnded() = onCallCancelled()
    fun onCallEscalating(call: Call) {}
    fun onCallFailed(call: Call) {}
    /**
     * Abstract, so every implementer handles it. The message and code are always given, but
     * errorDetail may be null.
     */
    fun onCallFailedWithReason(message: String, errorCode: Int, errorDetail: String?)
    fun onCallFinished(call: Call)
    fun onCallQueued(call: Call)
    fun onCallRecovered(call: Call) {}
    fun onCallSwitching(call: Call) {}
    fun onCallTransferred(call: Call, agent: Agent?)
    fun onCallViewShown() {}
    fun onMenuSelected(menuId: Int) {}
    fun onMuteChanged(isMuted: Boolean) {}
    fun onNetworkDisconnected() {}
    fun onNetworkReconnected() {}
    fun onParticipantLeft(call: Call) {}
    fun onRecordingPermissionRequired(errorCode: Int) {}
    fun onSpeakerChanged(enabled: Boolean) {}
    fun onVirtualAgentSettings(virtualAgentSettings: VirtualAgentSettings?, call: Call)
    fun onVoicemailConnecting(call: Call) {}
    fun onVoicemailRecorded(call: Call) {}
    fun onVoicemailRecording(call: Call) {}
    fun showError(message: String?) {}
    fun showNotSupported(message: String?) {}

    /**
     * From here on every member is abstract.
     */
    fun finishCall()
    fun onAgentRemoved(call: Call, agent: Agent)
    fun onAgentsUpdated(call: Call, agent: Agent)
    fun onCallCancelled()
    fun onCallAnswered(call: Call)
    fun onCallDialing(call: Call)
    fun onCallResumed(call: Call)
    fun onCallUnheld(call: Call)
    fun onCallHeld(call: Call)
    fun onCallEnded(call: Call)
    fun onCallCompleted(call: Call)
    fun onMessageReceived(message: String)
    fun onRefresh()
    fun setOnHold(onHold: Boolean)
    fun setRecordingOn(recordingOn: Boolean)
    fun showMessage(message: String?)
    fun onWaitTimeChanged(waitTime: Int)
    fun onDurationChanged(duration: Int)
    fun onScreenResumed()
    fun showBiometricsVerification()
}
