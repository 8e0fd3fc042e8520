/*
 * Decides which screen the host view shows when it starts or comes back, using local session
 * state, the view's own state and a remote menu lookup. resume is the entry point: it checks an
 * ongoing PSA, an in-app IVR screen, a pending loading state, dialogs and call screens in a fixed
 * order. When none of these apply, it falls back to restoring a stored call, a pending survey or
 * rating, or startNewSession. startNewSession clears session data and then shows onboarding, a
 * splash or the main screen, or, when a menu key is set, fetches menus and routes on the first
 * one. Many view calls are guarded by view.isActive.
 */
package co.lorbemex.android.activity

import co.lorbemex.android.UjetPreferredChannel
import co.lorbemex.android.app.loadingstate.ChannelType
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.inappivrcall.usecase.InvalidateInAppIvrCallArgs
import co.lorbemex.android.clean.domain.inappivrcall.usecase.SaveInAppIvrCallArgs
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus
import co.lorbemex.android.clean.entity.inappivrcall.InAppIvrCallArgs
import co.lorbemex.android.commons.util.Preconditions
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.UjetContext
import co.lorbemex.android.data.constant.CallStatus
import co.lorbemex.android.data.constant.CallType
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.libs.logger.Logger

class UjetActivityPresenter(
    view: UjetActivityContract.View,
    val ujetContext: UjetContext,
    val localRepository: LocalRepository,
    val useCaseHandler: UseCaseHandler,
    val saveIvrCallArgs: SaveInAppIvrCallArgs,
    val invalidateIvrCallArgs: InvalidateInAppIvrCallArgs,
    val getMenus: GetMenus,
    ivrCallId: Int?, startedFromLink: Boolean?, welcomeEnabled: Boolean?, loadingPending: Boolean?
) : UjetActivityContract.Presenter {

    val view: UjetActivityContract.View = Preconditions.checkNotNull(view)

    /**
     * Set only when both an IVR call id and the startedFromLink flag are passed in. A non-null
     * value makes resume go straight to the call screen when no call screen is shown.
     */
    var ivrCallId: Int? = null

    var welcomeEnabled: Boolean? = null
    /**
     * Consumed once by resume: when true, resume turns loading off, resets this flag to false and
     * returns, so the next resume goes on to the later checks.
     */
    var loadingPending: Boolean? = null

    init {
        // Both values are needed to build InAppIvrCallArgs, so if either is null nothing is saved
        // and ivrCallId stays null. The save runs in the background, and the constructor does not
        // wait for it.
        if (ivrCallId != null && startedFromLink != null) {
            this.ivrCallId = ivrCallId
            useCaseHandler.executeInBackground(
                saveIvrCallArgs,
                SaveInAppIvrCallArgs.RequestValues(
                    InAppIvrCallArgs(ivrCallId, startedFromLink)
                )
            )
        }
        this.welcomeEnabled = welcomeEnabled
        this.loadingPending = loadingPending
    }

    /**
     * Shows the UI for a stored call, dispatching on the call type and status. A missing type, or
     * a type outside the two handled ordinals that is not immediate, falls back to a fresh
     * session. Does nothing once the view is inactive.
     */
    fun restoreCall(call: Call) {
        if (!view.isActive) {
            return
        }

        val type = call.callType
        if (type == null) {
            Logger.warning("Can't restore the communication due to the unexpected call type $call")
            startNewSession()
            return
        }

        // Dispatch on the call type's declaration position
        when (type.ordinal) {
            // Matching on ordinal ties these branches to the declaration order of CallType's
            // constants, so reordering them changes which branch runs. For ordinal 1, any status
            // other than the four listed shows the call-ended screen.
            1 -> {
                if (call.callStatus === CallStatus.Connecting
                    || call.callStatus === CallStatus.Connected
                    || call.callStatus === CallStatus.VaAssigned
                    || call.callStatus === CallStatus.VaConnected
                ) {
                    view.showCall(call.id)
                } else {
                    view.showCallEnded()
                }
            }

            // Ordinal 0 always shows the call by id, and also opens the call screen when the type
            // counts as immediate.
            0 -> {
                view.showCall(call.id)
                if (type.isImmediateCall()) {
                    view.showCallScreen()
                }
            }

            else -> if (type.isImmediateCall()) {
                view.showCallScreen()
            } else {
                Logger.warning("Can't restore the communication so start new session")
                startNewSession()
            }
        }
    }

    /**
     * Resumes only when the view is active and currently shows nothing, so content already on
     * screen is not replaced.
     */
    fun resumeIfEmpty() {
        if (!view.isActive) {
            return
        }
        if (view.isEmpty()) {
            resume()
        }
    }

    /**
     * Checks run in priority order and each match returns, so an ongoing PSA wins over an in-app
     * IVR screen, which wins over a pending loading state, and so on. shouldStartNewSession is
     * consulted only when no earlier branch returned.
     */
    fun resume() {
        if (localRepository.isOngoingPsa()) {
            view.showPsaCall()
            return
        }

        if (view.isInAppIvrShowing()) {
            view.showFaq()
            return
        }

        if (loadingPending === true) {
            view.setLoading(false)
            loadingPending = false
            return
        }

        if (view.isDialogShowing()) {
            view.showPendingDialog()
            return
        }

        // With a call screen visible, an active immediate call keeps it. Otherwise a pending
        // survey or rating takes over, and failing that, the call UI is cleared before a new
        // session starts.
        if (view.isCallScreenShown()) {
            val call = localRepository.call
            if (call != null) {
                val type = call.callType
                if (type != null && type.isImmediateCall() && call.isActive()) {
                    Logger.debug("Resume in-app ivr call")
                    if (view.isActive) {
                        view.showCallScreen()
                    }
                    return
                }
            }

            // Pending submission
            if (resumeSurveyOrRating()) {
                return
            }
            if (view.isActive) {
                view.clearCallUi()
                view.hideCallControls()
            }
            startNewSession()
            return
        } else {
            // An IVR call id given at construction goes straight to the call screen, ahead of any
            // survey or rating.
            if (ivrCallId != null) {
                view.showCallScreen()
                return
            }
            if (resumeSurveyOrRating()) {
                return
            }
            // Check for ongoing call
            val call = localRepository.call
            // Only scheduled calls are restored here. An inactive one leads to a pending survey or
            // rating, or else a new session, and either way resume stops.
            if (call != null && call.callType === CallType.Scheduled) {
                val ongoingScheduledCall = localRepository.call
                if (ongoingScheduledCall != null && ongoingScheduledCall.isActive()) {
                    restoreCall(ongoingScheduledCall)
                    Logger.debug("Resume the call %d", ongoingScheduledCall.id)
                    return
                } else if (!resumeSurveyOrRating()) {
                    startNewSession()
                }
                return
            }
        }

        if (view.shouldStartNewSession()) {
            // Start a new session
            startNewSession()
        }
    }

    /**
     * The FAQ flag is computed before clearSessionData runs, so it reads the company as stored
     * before the clear. It is true only when the company has an available FAQ setting and the menu
     * key is null or empty.
     */
    fun startNewSession() {
        Logger.verbose("Start a new session")

        // Look up faq setting
        var availableFaq = false
        val company = localRepository.company
        if (company != null && company.faqSetting != null) {
            val faq = company.faqSetting
            if (faq != null && faq.isAvailable()) {
                if (ujetContext.menuKey == null || ujetContext.menuKey.length == 0) {
                    availableFaq = true
                }
            }
        }
        localRepository.clearSessionData()
        useCaseHandler.executeInBackground(
            invalidateIvrCallArgs,
            InvalidateInAppIvrCallArgs.RequestValues()
        )

        if (view.isActive) {
            // Without a menu key the choice is local: onboarding when welcome is enabled, else the
            // FAQ splash or the loading state when the stored skip_splash flag is true, else the
            // main screen. An empty menu key is not null, so it takes the menu path below.
            if (ujetContext.menuKey == null) {
                if (welcomeEnabled === true) {
                    view.showOnboarding()
                    return
                }

                val showSplash: Boolean = ujetContext.preferences.getBoolean(
                    "skip_splash", false
                )
                if (showSplash) {
                    if (availableFaq) {
                        view.showFaqSplash()
                    } else {
                        view.setLoading(true)
                    }
                    return
                }

                view.showMainScreen()
                return
            }

            val queueId = ujetContext.menuKey
            if (!view.isActive) {
                return
            }
            // Fetches menus with the menu key as the queue id, and the result is delivered on the
            // main thread.
            useCaseHandler.executeOnMainThread(
                getMenus, GetMenus.RequestValues(false, queueId, true),
                object : UseCase.UseCaseCallback<GetMenus.ResponseValue> {
                    // On failure the preferred channel picks the fallback: chat goes to the chat
                    // screen; call shows the chat-unavailable notice when chat is available and
                    // the menu otherwise; anything else just stops loading.
                    override fun onError() {
                        when (ujetContext.preferredChannel) {
                            UjetPreferredChannel.UjetPreferredChannelChat -> {
                                view.showChatScreen()
                            }
                            UjetPreferredChannel.UjetPreferredChannelCall -> {
                                if (view.isChatAvailable()) {
                                    view.showChatUnavailable()
                                } else {
                                    view.showMenu()
                                }
                            }
                            else -> {
                                view.setLoading(false)
                            }
                        }
                    }

                    override fun onSuccess(response: GetMenus.ResponseValue?) {
                        // Only the first menu is used. A redirect maps to a channel type, checked
                        // in the order url, phone, message, voice mail, else ChannelNone.
                        // Otherwise a leaf menu with at least one available channel shows contact
                        // options. Any other outcome, including an empty or failed response, turns
                        // loading off.
                        if (response != null && response.isSuccess) {
                            val menus = response.menus
                            if (menus.size > 0) {
                                val menu = menus[0]
                                val redirection = menu.getRedirect()
                                if (redirection != null) {
                                    val type = when {
                                        redirection.isUrl -> {
                                            ChannelType.ChannelRedirectionWebsite
                                        }
                                        redirection.isPhoneNumber -> {
                                            ChannelType.ChannelRedirectionPhoneCall
                                        }
                                        redirection.isMessage -> {
                                            ChannelType.ChannelRedirectionMessage
                                        }
                                        redirection.isVoiceMail -> {
                                            ChannelType.ChannelRedirectionVoiceMail
                                        }
                                        else -> {
                                            ChannelType.ChannelNone
                                        }
                                    }
                                    view.showRedirect(type)
                                    return
                                }

                                if (menu.isLeafMenu()
                                    && menu.getChannels().getAvailableChannels(null).size > 0
                                ) {
                                    view.showContactOptions()
                                    return
                                }
                            }
                        }

                        view.setLoading(false)
                    }
                })
        }
    }

    /**
     * Returns true when a screen was chosen, with an unanswered survey taking priority over
     * rating. The view is updated only if it is active, but true is still returned when it is not.
     * When neither applies, the rate data is cleared and false is returned.
     */
    fun resumeSurveyOrRating(): Boolean {
        val rateRepository = localRepository.rateRepository
        if (rateRepository.preferences.getBoolean("co.lorbemex.android.survey.unanswered", false)) {
            if (view.isActive) {
                view.showSurvey()
            }
            Logger.verbose("Resume survey screen")
            return true
        } else if (rateRepository.canRate()) {
            if (view.isActive) {
                view.showRating()
            }
            Logger.verbose("Resume rating")
            return true
        } else {
            rateRepository.clear()
            return false
        }
    }
}
