package co.lorbemex.android.app.call.incall

import androidx.fragment.app.FragmentManager

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView
import co.lorbemex.android.data.model.CallDeflection
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.ui.cobrowse.CoBrowseUI
import co.lorbemex.android.smartaction.ui.verification.BiometricsVerification

/**
 * Holds the view and presenter contracts for the in-call screen and has no state of its own.
 */
internal class InCallContract {

    /**
     * Operations the presenter drives on the in-call screen.
     */
    interface View : BaseView {

        fun showCancelButton()

        fun setTitleVisibility(visible: Boolean)

        fun showPhoneNumberInput(agentName: String)

        fun setSpeakerEnabled(isSpeakerEnabled: Boolean)

        fun updateCallButtonLayout()

        fun showScheduleCallPicker()

        fun dismissCallDeflectionDialog()

        fun showPsa(queueId: Int)

        fun showCallDeflection(queueId: Int, deflectionResult: CallDeflection)

        fun saveRecordingMenuId(queueId: Int, recordingConsentMessage: String)

        fun runSmartAction(smartActionType: SmartActionType)

        fun requestBiometricVerification(biometricsVerification: BiometricsVerification)

        /**
         * May return null, so callers must handle a missing status.
         */
        fun getRecordingPermissionStatus(): String?

        fun loadAgentAvatar(url: String)

        fun isAfterHourMessagePending(): Boolean

        fun showSurvey()

        fun startTimer(baseTimer: Long)

        fun saveRecordingPermission(mode: String)

        /**
         * Nullable, so callers must handle a screen that has no co-browse button.
         */
        fun getCobrowseButton(): android.view.View?

        fun getParentManager(): FragmentManager?

        fun handleVoicemailRequest(queueId: Int, welcomeMessage: String)

        fun showEmailFragment()

        /**
         * Nullable; callers must handle getting no CoBrowseUI.
         */
        fun createCoBrowseUI(): CoBrowseUI?

        fun updateSmartActionState(needAction: Boolean)

        fun setAgentName(agentName: String)

        /**
         * The menu id is a String here, while queue ids elsewhere in this contract are Int.
         */
        fun sendEmail(deflectionQueueMenuId: String, emailPlaceHolder: String)

        fun resumeRecordingRequest()

        fun setProgressBarVisible(visible: Boolean)

        fun finish()

        fun showConnectivityDialogOnce()

        fun showToast(message: String)

        fun showConnectFailure()

        fun setMuteState(isMute: Boolean)

        fun updateTransferText()

        fun showRecordingConsentDialog()

        fun openUjetActivity()

        fun repeatRequest()

        fun showErrorDialog(error: String)

        fun setCallInfoVisibility(visible: Boolean)

        fun finishActivity()

        fun hideTimer()

        fun showVoicemailState()

        fun stopTimer()

        fun setEscalateEnabled(enabled: Boolean)

        fun updateCallWaitingState(isWaiting: Boolean)

        fun showVoiceAssistantEscalation()

        fun showCsat()

        fun setEscalateVisible(visible: Boolean)
    }

    /**
     * Declares nothing beyond BasePresenter.
     */
    interface Presenter : BasePresenter
}
