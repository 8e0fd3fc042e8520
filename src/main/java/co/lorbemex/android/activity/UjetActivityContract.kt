/*
 * Declares the contract between the host screen and its presenter: View lists the screen switches,
 * the loading toggle and the state queries a presenter can drive, and Presenter adds nothing
 * beyond BasePresenter.
 */
package co.lorbemex.android.activity

import co.lorbemex.android.app.loadingstate.ChannelType
import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView

interface UjetActivityContract {

    /**
     * The Boolean queries let a presenter branch on what the screen currently shows before it
     * picks which show method to call.
     */
    interface View : BaseView {

        fun showMainScreen()

        fun showOnboarding()

        fun isDialogShowing(): Boolean

        fun showChatScreen()

        fun setLoading(loading: Boolean)

        fun showCallScreen()

        fun showContactOptions()

        fun showRating()

        fun showMenu()

        fun isChatAvailable(): Boolean

        fun showPendingDialog()

        fun showChatUnavailable()

        fun showCallEnded()

        fun showFaq()

        fun shouldStartNewSession(): Boolean

        fun showSurvey()

        fun showRedirect(channelType: ChannelType)

        fun showPsaCall()

        fun showCall(callId: Int)

        fun hideCallControls()

        fun isEmpty(): Boolean

        fun clearCallUi()

        fun showFaqSplash()

        fun isCallScreenShown(): Boolean

        fun isInAppIvrShowing(): Boolean
    }

    interface Presenter : BasePresenter
}
