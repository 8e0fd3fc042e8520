/*
 * Drives the in-call screen. CallListener events update the view, participants and call controls,
 * while use-case and API callbacks in this package write their results back into the presenter's
 * public fields. checkEscalationStatus starts a long-wait deflection timer for immediate calls;
 * many events, the deflection task and the escalation callback cancel it, and the presenter's
 * monitor guards it. selectDeflection records the chosen deflection, which handleCallEnd later
 * turns into a rating, survey, voicemail, phone, scheduled-call or email screen.
 */
package co.lorbemex.android.app.call.incall

import android.os.SystemClock
import android.view.View

import androidx.fragment.app.FragmentManager

import co.lorbemex.android.UjetEventType
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.app.call.CallListener
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.UseCaseHandler2
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.menu.usecase.GetMenuPath
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenu
import co.lorbemex.android.common.util.EventNotificationDataHelper
import co.lorbemex.android.commons.domain.agent.Agent
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.UjetContext
import co.lorbemex.android.data.call.InCallState
import co.lorbemex.android.data.constant.CallStatus
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.data.model.CallDeflectionType
import co.lorbemex.android.data.model.Escalation
import co.lorbemex.android.data.model.UjetAgent
import co.lorbemex.android.data.model.VirtualAgentSettings
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.internal.UjetInternal
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.smartaction.ui.cobrowse.CoBrowseUI
import co.lorbemex.android.smartaction.ui.verification.BiometricsVerification

import java.net.HttpURLConnection
import java.util.Timer

/**
 * Collaborators are public vals; the callback classes read view, apiManager and localRepository
 * through them.
 */
class InCallPresenter(
    val ujetContext: UjetContext,
    val biometricsVerification: BiometricsVerification,
    val localRepository: LocalRepository,
    val view: InCallContract.View,
    val apiManager: ApiManager,
    val callServiceInteractor: CallServiceInteractor,
    val useCaseHandler: UseCaseHandler,
    val getCompany: GetCompany,
    val getMenuPath: GetMenuPath,
    val getMenus: GetMenus,
    val getSelectedMenu: GetSelectedMenu
) : InCallContract.Presenter, CallListener {
    /**
     * Set from outside. Every read uses a safe call, so a null state counts as not ringing, not
     * held, not silenced and with no agents.
     */
    var callState: InCallState? = null
    /**
     * Non-null only while a deflection task is scheduled; it is written under the presenter's
     * monitor by checkEscalationStatus and cancelDeflectionTimer.
     */
    var deflectionTimer: Timer? = null

    /**
     * Written by selectDeflection and consumed by handleCallEnd; deflectionId is also the menu id
     * for the email path lookup, and a null deflectionType means nothing is pending.
     */
    var deflectionId = 0
    var deflectionType: CallDeflectionType? = null
    var deflectionNumber: String? = null

    /**
     * leafMenuAvailable comes from CachedRootMenusCallback, and the other two come from the
     * selected-menu callbacks; selectedMenuLoaded suppresses later selected-menu fetches.
     */
    var leafMenuAvailable = false
    var selectedMenuLoaded = false
    var singleChannelMenu = false

    /**
     * False until EmailEnhancementCallback answers, so an earlier loadDeflectionOptions falls back
     * to the plain email deflection.
     */
    var emailEnhancementEnabled = false
    /**
     * Stored by onVirtualAgentSettings and read by updateVirtualAgentUi.
     */
    var virtualAgentSettings: VirtualAgentSettings? = null

    /**
     * Control is leaving the call screen
     */
    override fun finishCall() {
        view.finish()
    }

    override fun onAgentRemoved(call: Call, agent: Agent) {
        // Any agent leaving stops the long-wait timer; a later escalation check can start it again
        // unless the call was silenced.
        updateParticipants(call)

        cancelDeflectionTimer()
    }

    override fun onAgentsUpdated(call: Call, agent: Agent) {
        val participants = call.participants

        // Without a participant list the timer simply stops; with one, the escalation check runs
        // only when no unfinished agent remains, and that check may start the timer.
        if (participants == null) {
            cancelDeflectionTimer()
        } else {
            // Stop the deflection timer once an active agent is on the call
            val hasAnyActiveAgent = participants.any { user: UjetAgent ->
                user.isAgent() && user.status != "finished"
            }
            if (hasAnyActiveAgent) {
                cancelDeflectionTimer()
            } else {
                checkEscalationStatus(call)
            }
        }

        if (view.isActive) {
            val elapsedRealTime = SystemClock.elapsedRealtime()
            // Without call state the base is 0, so the duration passed to the view is 0.
            val baseTime = callState?.connectTime ?: 0L
            val elapsedTime = minOf(baseTime, elapsedRealTime)
            view.updateDuration(elapsedTime)
        }

        updateParticipants(call)

        if (view.isActive) {
            // Controls are disabled while the view refreshes and the call controls are recomputed,
            // then re-enabled; the re-enable is skipped if the view became inactive in between.
            view.setControlsEnabled(false)
            view.updateCallState()
            view.refreshCallControls()
        }

        updateCallControls(call)

        if (view.isActive) {
            view.setControlsEnabled(true)
        }
    }

    override fun onCallFailedWithReason(errorType: String, httpCode: Int, induceTransfer: String?) {
        if (!view.isActive) {
            return
        }

        Logger.warning("Call failure. Reason: %s", errorType)
        // A 409 with a transfer target shows the conflict screen and logs no event; a 409 with an
        // empty target is treated as a plain failure.
        if (httpCode == HttpURLConnection.HTTP_CONFLICT && !induceTransfer.isNullOrEmpty()) {
            view.showConflict(induceTransfer)
        } else {
            view.showFailure()
            if (!errorType.isNullOrEmpty()) {
                callServiceInteractor.logEvent(errorType)
            }
        }
    }

    override fun onCallTransferred(call: Call, agent: Agent?) {
        if (!view.isActive) {
            return
        }

        // The call message is cleared before the call service is told of the transfer; nothing
        // happens while the view is inactive.
        view.clearCallMessage()
        callServiceInteractor.onTransferred()
    }

    override fun onCallCancelled() {
        // Cancelling first keeps a deflection task from firing after the end handling.
        cancelDeflectionTimer()
        handleCallEnd()
    }

    /**
     * Synchronized, the deflection timer task cancels the timer from its own thread
     */
    @Synchronized
    fun cancelDeflectionTimer() {
        // Does nothing when no timer is set; clearing the field lets checkEscalationStatus
        // schedule a fresh timer later.
        deflectionTimer?.cancel()
        deflectionTimer = null
    }

    override fun onCallAnswered(call: Call) {
        view.refreshCallControls()
    }

    override fun onCallConnected(call: Call, agent: Agent?) {
        view.refreshCallControls()
        view.showConnectedState()

        if (view.isActive) {
            val now = SystemClock.elapsedRealtime()
            val elapsedTime = minOf(callState?.connectTime ?: 0L, now)
            view.updateDuration(elapsedTime)
        }

        view.updateViews()
    }

    override fun onCallDialing(call: Call) {
        // The escalation check may start or stop the deflection timer; dialing is then shown with
        // the call button disabled.
        checkEscalationStatus(call)
        view.showDialing()
        view.setCallEnabled(false)
    }

    override fun onCallConnecting(call: Call) {
        checkEscalationStatus(call)
        // The flag is set only when ConnectingMessageCallback succeeds, so every connecting event
        // before then issues another request.
        if (!selectedMenuLoaded) {
            // Selected menu hasn't been fetched yet
            val useCaseRequestValues = GetSelectedMenu.RequestValues(ujetContext.language)
            useCaseHandler.executeOnMainThread(
                getSelectedMenu,
                useCaseRequestValues,
                ConnectingMessageCallback(this)
            )
        }

        if (view.isActive) {
            view.setLoading(false)
            view.setMenuLoaded(true)

            view.showCallInProgress()

            view.setRecordingOn(callState?.isRinging ?: false)
            view.setOnHold(callState?.isEnded ?: false)
            view.updateViews()
            view.refreshCallControls()
        }

        // Call controls are recomputed outside the isActive check.
        updateCallControls(call)
    }

    override fun onCallResumed(call: Call) {
        if (view.isActive) {
            view.showCallInProgress()

            view.updateCallState()
            view.refreshCallControls()
        }
    }

    override fun onCallQueued(call: Call) {
        updateParticipants(call)

        val participants = call.participants
        // Unlike onAgentsUpdated, a null participant list here leaves the timer as it is.
        if (participants != null) {
            val hasActiveAgent = participants.any { user: UjetAgent ->
                user.isAgent() && user.status != "finished"
            }
            if (hasActiveAgent) {
                // An agent has joined to the call
                return
            }

            checkEscalationStatus(call)
        }
    }

    override fun onCallUnheld(call: Call) {
        if (view.isActive) {
            view.clearCallMessage()
        }
    }

    override fun onCallHeld(call: Call) {
        if (view.isActive) {
            view.clearCallMessage()
        }
    }

    override fun onCallEnded(call: Call) {
        // Ending cancels the timer and then recomputes the controls for the ended call.
        cancelDeflectionTimer()
        if (view.isActive) {
            view.showCallInProgress()

            view.updateCallState()
            view.refreshCallControls()
        }

        updateCallControls(call)
    }

    override fun onCallCompleted(call: Call) {
        // Completion cancels the timer but, unlike onCallEnded, does not recompute the call
        // controls.
        cancelDeflectionTimer()

        if (view.isActive) {
            view.showCallInProgress()

            view.updateCallState()
            view.refreshCallControls()
        }
    }

    /**
     * Check call escalation status and cancel deflection timer
     * if the call was deflected
     * @param call in progress call instance
     */
    fun checkEscalationStatus(call: Call) {
        val callId = call.id

        // The escalation lookup always runs; its callback cancels the timer if the first
        // escalation is deflected.
        val req = HttpRequest.Builder(apiManager.baseUrl, "calls/{call_id}/escalations", HttpMethod.Get)
            .addBodyParam("call_id", callId)
            .build()

        apiManager.runner.execute(req, Array<Escalation>::class.java, EscalationStatusCallback(this, callId))

        // Only immediate calls get a deflection timer; any other call cancels a running one.
        if (call.isImmediate()) {
            // Start deflection timer, default: 120 seconds
            val announcementInterval = call.announcementInterval
            // A zero or negative interval falls back to the default; e.g. 30 gives a first run
            // after 30 * 1000 = 30000 ms, and the task then cancels the timer before the 1000 ms
            // period repeats.
            val interval = if (announcementInterval <= 0) 120 else announcementInterval
            // The wait time is read now and carried by the task, so the deflection screen shows
            // the value from when the timer was scheduled.
            val waitTime = localRepository.callRepository.expectedWaitTime
            val callId = call.id
            synchronized(this) {
                // This check and assignment share the monitor with cancelDeflectionTimer, so an
                // existing timer is never replaced and a silenced call never gets a new one.
                if (deflectionTimer == null && callState?.isSilenced != true) {
                    deflectionTimer = Timer().apply {
                        schedule(DeflectionTimerTask(this@InCallPresenter, callId, waitTime), (interval * 1000).toLong(), 1000)
                    }
                }
            }
        } else {
            cancelDeflectionTimer()
        }
    }

    override fun onMessageReceived(message: String) {
        if (view.isActive) {
            // An agent message clears the call message and stops the timer, but only while the
            // view is active.
            view.showMessage(message)
            view.clearCallMessage()
            cancelDeflectionTimer()
        }
    }

    override fun onRefresh() {
        if (view.isActive) {
            view.refreshScreen()
        }
    }

    override fun onCallFinished(call: Call) {
        view.finish()
    }

    override fun setOnHold(onHold: Boolean) {
        view.setOnHold(onHold)
    }

    override fun setRecordingOn(recordingOn: Boolean) {
        view.setRecordingOn(recordingOn)
    }

    override fun showMessage(message: String?) {
        // Null or empty messages are ignored.
        if (!message.isNullOrEmpty() && view.isActive) {
            view.showMessage(message)
        }
    }

    override fun onWaitTimeChanged(waitTime: Int) {
        view.showWaitTime(waitTime, null)

        view.refreshWaitTime()
    }

    override fun onDurationChanged(duration: Int) {
        view.showDuration(duration)
    }

    override fun onScreenResumed() {
        if (view.isActive) {
            view.resumeScreen()
        }
    }

    fun startCallPresenter() {
        Logger.debug("Start call presenter")
        // Marks the session as resumed with data call, and reports SessionResumed only when the
        // session is active and a listener is registered.
        val notificationManager = Injection.provideUjetEventNotificationManager()
        notificationManager.sessionResumed = true
        notificationManager.sessionResumeData = "call"
        if (notificationManager.sessionActive) {
            val listener = UjetInternal.ujetEventListener
            if (listener != null) {
                val eventType = UjetEventType.SessionResumed
                val eventMap = EventNotificationDataHelper.createEventMap(eventType, "call")
                listener.onEvent(eventType, eventMap)
            }
        }

        // The company lookup feeds emailEnhancementEnabled; the background root-menu lookup only
        // sets leafMenuAvailable.
        useCaseHandler.executeOnMainThread(
            getCompany,
            GetCompany.RequestValues(true, 0),
            EmailEnhancementCallback(this)
        )

        val languageCode = ujetContext.language
        val useCaseRequestValues = GetMenus.RequestValues(false, languageCode, true)
        useCaseHandler.executeInBackgroundWithCallback(
            getMenus,
            useCaseRequestValues,
            CachedRootMenusCallback(this)
        )

        // A null call state also takes the connecting path; otherwise the agents are shown right
        // away and only the cached selected menu is loaded.
        if (callState?.hasJoinedAgents() != true && callState?.isHeld != true) {
            // No agent has joined yet, show the connecting message
            val selectedMenuRequest = GetSelectedMenu.RequestValues(languageCode)
            useCaseHandler.executeOnMainThread(
                getSelectedMenu,
                selectedMenuRequest,
                ConnectingMessageCallback(this)
            )
        } else {
            // Passing null shows only the human agents from callState, with no virtual agent.
            updateParticipants(null)
            if (!selectedMenuLoaded) {
                // Selected menu hasn't been fetched, get the cached one
                val useCaseRequestValues = GetSelectedMenu.RequestValues(languageCode)
                useCaseHandler.executeInBackgroundWithCallback(
                    getSelectedMenu,
                    useCaseRequestValues,
                    CachedSelectedMenuCallback(this)
                )
            }
        }
    }

    override fun onVirtualAgentSettings(virtualAgentSettings: VirtualAgentSettings?, call: Call) {
        // Settings are stored before updateVirtualAgentUi reads them.
        this.virtualAgentSettings = virtualAgentSettings

        updateVirtualAgentUi(call)
        view.updateViews()
    }

    override fun showBiometricsVerification() {
        view.showBiometricsVerification(biometricsVerification)
    }

    override val callView: View
        get() = view.getRootView()

    override val fragmentManager: FragmentManager
        get() = view.getHostFragmentManager()

    override fun getCoBrowseUI(): CoBrowseUI? {
        return view.getCoBrowseUi()
    }

    /**
     * Call is end, try rate or show voicemail
     * otherwise just finish
     */
    fun handleCallEnd() {
        // Returns with nothing changed while the view is inactive, so any pending deflection and
        // rating state survive to a later call.
        if (!view.isActive) {
            return
        }

        val rateRepository = localRepository.rateRepository
        val isRatePossible = rateRepository.preferences.getBoolean("co.lorbemex.android.rate.possible", false)

        // A pending deflection outranks rating: with deflectionType set, the else branch runs even
        // when rating is possible.
        if (isRatePossible && deflectionType == null) {
            val config = rateRepository.communication

            // Check survey config
            val isSurvey = config?.surveyEnabled() == true
            // With a survey configured, rating state is reset and the success screen is shown;
            // otherwise the rating dialog, then the survey, are tried, and if neither applies the
            // view finishes.
            if (isSurvey) {
                // Reset to default state
                rateRepository.setRatePossible(false)
                rateRepository.setRating(0)
                view.showRateSuccess()
                return
            } else if (rateRepository.canRate()) {
                view.showRateDialog()
                return
            } else if (view.showSurveyIfNeeded()) {
                return
            }
        } else {
            // SCHEDULED_CALL, EMAIL and a VOICEMAIL with a number reset deflectionType, so a
            // repeated end does not show them again. A VOICEMAIL or PHONE without a number
            // finishes the view.
            when (deflectionType) {
                CallDeflectionType.SCHEDULED_CALL -> {
                    view.showScheduledCall()
                    deflectionType = null // clear
                    return
                }
                CallDeflectionType.VOICEMAIL -> {
                    deflectionNumber?.let {
                        view.showVoicemail(deflectionId, it)
                        deflectionType = null // clear
                        return
                    }
                }
                CallDeflectionType.PHONE -> {
                    deflectionNumber?.let {
                        view.showPhoneDeflection(it)
                        return
                    }
                }
                CallDeflectionType.EMAIL -> {
                    loadDeflectionOptions()
                    deflectionType = null // clear
                    return
                }
                null -> {
                    // With no deflection and rating not possible, only the survey is tried before
                    // finishing.
                    if (view.showSurveyIfNeeded()) {
                        return
                    }
                }
                else -> {}
            }
        }

        // Reached when no branch returned, e.g. for a PHONE deflection without a number or a type
        // not handled above.
        view.finish()
    }

    fun updateParticipants(call: Call?) {
        // Human agents come from callState and the virtual agent from call; null entries in the
        // agent list are skipped.
        val agents = callState?.agents.orEmpty()
        val agentCount = agents.size
        val virtualAgent = call?.virtualAgent

        // For example, no call state together with a null call lands here.
        if (agentCount == 0 && virtualAgent == null) {
            // View has no agent info
            view.showNoAgents()
            return
        }

        var name: String?
        var avatar: String?
        val agentProfile = mutableListOf<Pair<String?, String?>>()
        agents.forEach { agent ->
            agent?.run {
                agentProfile.add(Pair(displayName, avatarUrl))
            }
        }

        if (virtualAgent != null) {
            agentProfile.add(Pair(virtualAgent.displayName, virtualAgent.avatarUrl))
        }

        // The call's own agent wins over the virtual agent, which wins over the first collected
        // profile; the avatar follows the same order.
        name = call?.agent?.displayName
            ?: call?.virtualAgent?.displayName
            ?: agentProfile.getOrNull(0)?.first

        avatar = call?.agent?.avatarUrl
            ?: call?.virtualAgent?.avatarUrl
            ?: agentProfile.getOrNull(0)?.second

        // One profile sets title and avatar, two join both profile names, e.g. X and Y give "X &
        // Y", and three or more set only the title; zero occurs when every agent entry is null.
        when (agentProfile.size) {
            0 -> {
                // View has no agent info
                view.showNoAgents()
            }
            1 -> {
                name?.let { view.setTitle(it) }
                avatar?.let { view.setAvatarUrl(it) }
            }
            2 -> {
                name = "${agentProfile[0].first} & ${agentProfile[1].first}"
                view.setTitle(name)
                avatar?.let { view.setAvatarUrl(it) }
            }
            else -> {
                name?.let { view.setTitle(it) }
            }
        }

        view.updateViews()
    }

    fun updateVirtualAgentUi(call: Call) {
        // The virtual agent shows as active only when the settings enable it and the call is
        // VA-connected or held; null settings give inactive, and a held call also disables the
        // call button.
        val virtualAgentEnabled = virtualAgentSettings?.isEnabled == true
        val isVaConnected = CallStatus.VaConnected == call.callStatus || callState?.isHeld == true
        view.setVirtualAgentActive(virtualAgentEnabled && isVaConnected)
        view.setCallEnabled(callState?.isHeld != true)
    }

    fun updateCallControls(call: Call) {
        updateVirtualAgentUi(call)
        // Co-browse is offered only on a connected call that supports it.
        view.setCoBrowseEnabled(call.supportCobrowse() && call.callStatus == CallStatus.Connected)
        view.updateViews()
    }

    fun loadDeflectionOptions() {
        // With email enhancement the enhanced screen opens at once; otherwise the company and the
        // menu path for deflectionId are fetched together, and the email deflection appears once
        // both results arrive.
        if (emailEnhancementEnabled) {
            view.showEmailEnhancement()
        } else {
            val getCompanyUseCaseRequestValues = GetCompany.RequestValues(false)
            val getMenuPathRequestValues = GetMenuPath.RequestValues(deflectionId, ujetContext.language)
            UseCaseHandler2<GetCompany.ResponseValue, GetMenuPath.ResponseValue>(useCaseHandler)
                .executeBoth(
                    getCompany,
                    getCompanyUseCaseRequestValues,
                    getMenuPath,
                    getMenuPathRequestValues
                ) { spt, _, path, _ ->
                    callServiceInteractor.logEvent("deflection to email")
                    val company = spt.company
                    val menuPath = path.menuPath

                    // The view may have closed while both requests ran.
                    if (view.isActive) {
                        view.showEmailDeflection(company.supportEmail, menuPath)
                    }
                }
        }
    }

    /**
     * Selects deflection option
     * @param selectedMenuId menu id used for the deflection
     * @param deflectionType type of deflection option
     * @param param deflection parameter kept for voicemail and phone deflections
     */
    fun selectDeflection(
        selectedMenuId: Int,
        deflectionType: CallDeflectionType,
        param: String?
    ) {
        Logger.info("Long wait deflection is selected: %s", deflectionType.name)

        // The menu id is stored for every type; only VOICEMAIL and PHONE keep param as the number,
        // and any other type leaves deflectionType unchanged.
        deflectionId = selectedMenuId

        when (deflectionType) {
            CallDeflectionType.EMAIL -> {
                this.deflectionType = deflectionType
            }
            CallDeflectionType.VOICEMAIL,
            CallDeflectionType.PHONE -> {
                this.deflectionType = deflectionType
                deflectionNumber = param
            }
            CallDeflectionType.SCHEDULED_CALL -> {
                this.deflectionType = deflectionType
            }
            else -> {}
        }

        // The event is logged for every type, including ones that are not stored.
        callServiceInteractor.logEvent("deflection to ${deflectionType.name}")
    }
}
