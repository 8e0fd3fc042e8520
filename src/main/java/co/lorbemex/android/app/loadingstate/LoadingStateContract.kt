/*
 * Declares the loading screen's view and its presenter. After start(), the presenter reads the
 * view's readiness, call and menu-path flags. It then sends the user to a channel, a menu, a
 * deflection (email, scheduled call, external link, phone number or message) or an error state.
 * The presenter exposes only start beyond BasePresenter; every other member is on the view, which
 * the presenter queries or calls.
 */
package co.lorbemex.android.app.loadingstate

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView

/**
 * Contract between the loading screen and its presenter. The names are the presenter's calls;
 * the screen's own calls (permissions, recording consent, voicemail) are declared too.
 */
interface LoadingStateContract {
    interface View : BaseView {
        /**
         * These are read-only flags the presenter can query to choose a route; the view decides
         * their values.
         */
        val isReady: Boolean
        val isCallActive: Boolean
        val isMenuPathAvailable: Boolean
        val isTemporaryRedirectSupported: Boolean

        fun showEmptyMenu()
        fun showError()
        fun showTwilioCall()
        /**
         * The view decides from the expected wait whether calling is offered. The wait is in
         * seconds, and as a Double it can carry fractions of a second.
         */
        fun isCallAvailable(waitTimeSeconds: Double): Boolean
        fun showCallUnavailable()
        fun showPermissionRationale()
        fun openChannel(type: ChannelType, menuId: Int)
        fun openChat(menuId: Int)
        fun finish()
        fun showEmailWithSmartAction(email: String, deflectionReason: String?)
        fun showEnhancedEmail(email: String, deflectionReason: String?)
        /**
         * Unlike the other two email variants, this one also takes the menu path for the email.
         */
        fun showEmailChannel(email: String, menuPath: String, deflectionReason: String?)
        fun showNoMenuPath()
        fun showScheduledCall(showBackButton: Boolean, deflectionReason: String?)
        fun openExternalLink(url: String, deflectionType: String?)
        fun openUrl(url: String)
        /**
         * The number may be null, as in showPhoneCall.
         */
        fun dialNumber(phoneNumber: String?)
        fun showMessage(message: String)
        fun showTemporaryRedirectPrompt()
        fun openMenu(menuId: Int, recording: String?)
        fun onRecordingRequested()
        fun trackEvent(event: String)
        fun showMenu(menuId: Int, recording: String?)
        fun showPhoneCall(phoneNumber: String?, preventTel: Boolean, deflectionReason: String?)

        /**
         * From here on come the screen's own checks and actions: permission and email-client
         * checks, restart, VoIP and voicemail, and recording consent.
         */
        fun attachVoipCallback()
        fun hasEmailClient(): Boolean
        fun hasPermission(): Boolean
        fun hasRecordingPermission(): Boolean
        fun restartActivity()
        fun isVoipAvailable(): Boolean
        fun startVoicemailCall()
        fun setRecordingPermissionState(state: String)
        fun showRecordingConsentDialog()
        fun showNoEmailClientError()
    }

    interface Presenter : BasePresenter {
        /**
         * This is the only call into the presenter besides those of BasePresenter; the routing
         * begins here.
         */
        fun start()
    }
}
