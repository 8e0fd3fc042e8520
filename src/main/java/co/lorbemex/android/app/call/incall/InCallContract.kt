/*
 * Groups the two interfaces of the in-call screen under one class. View lists every operation a
 * presenter can drive on that screen. These are setters for flags such as loading, hold, recording
 * and controls, show calls that switch to a state or deflection, and refresh or update calls that
 * redraw parts of the screen. Presenter adds no members of its own beyond BasePresenter.
 */
package co.lorbemex.android.app.call.incall

import androidx.fragment.app.FragmentManager

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView
import co.lorbemex.android.data.model.CallDeflection
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.ui.cobrowse.CoBrowseUI
import co.lorbemex.android.smartaction.ui.verification.BiometricsVerification

/**
 * Declares nothing itself and serves only as a namespace for View and Presenter.
 */
class InCallContract {

    /**
     * Operations the presenter and its callbacks drive on the in-call screen, in the forms they
     * call them.
     */
    interface View : BaseView {
        fun clearCallMessage()
        fun finish()
        fun getCoBrowseUi(): CoBrowseUI
        fun getHostFragmentManager(): FragmentManager
        /**
         * Nullable, so callers must handle a missing permission value.
         */
        fun getRecordingPermission(): String?
        fun getRootView(): android.view.View
        fun refreshCallControls()
        fun refreshScreen()
        fun refreshWaitTime()
        fun resumeScreen()
        fun setAvatarUrl(avatarUrl: String)
        fun setCallEnabled(enabled: Boolean)
        fun setCoBrowseEnabled(enabled: Boolean)
        fun setControlsEnabled(enabled: Boolean)
        fun setLoading(loading: Boolean)
        fun setMenuLoaded(loaded: Boolean)
        fun setOnHold(onHold: Boolean)
        fun setRecordingOn(recordingOn: Boolean)
        fun setTitle(title: String)
        fun setVirtualAgentActive(active: Boolean)
        fun showBiometricsVerification(biometricsVerification: BiometricsVerification)
        fun showCallInProgress()
        fun showConflict(message: String)
        fun showConnectedState()
        /**
         * Takes the wait time together with the deflection data to present.
         */
        fun showDeflections(waitTime: Int, deflection: CallDeflection)
        fun showDialing()
        /**
         * showDuration takes an Int, while updateDuration below takes a Long elapsed time.
         */
        fun showDuration(duration: Int)
        fun showEmailDeflection(supportEmail: String?, menuPath: String?)
        fun showEmailEnhancement()
        fun showFailure()
        fun showMessage(message: String)
        fun showNoAgents()
        fun showPhoneDeflection(phoneNumber: String)
        fun showRateDialog()
        fun showRateSuccess()
        fun showRecordingNotice(isRecording: Boolean)
        fun showScheduledCall()
        /**
         * True when a survey was shown, so the caller stops there.
         */
        fun showSurveyIfNeeded(): Boolean
        fun showVoicemail(deflectionId: Int, phoneNumber: String)
        fun showWaitTime(waitTime: Int, message: String?)
        fun updateCallState()
        fun updateDuration(elapsedTime: Long)
        fun updateViews()
    }

    /**
     * No operations beyond those inherited from BasePresenter.
     */
    interface Presenter : BasePresenter
}
