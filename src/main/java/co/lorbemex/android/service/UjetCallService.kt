/*
 * Runs a foreground voice call from creation or validation to teardown, keeping server-side call
 * status, the voice transport, audio routing and focus, notifications and the attached UI in step.
 * Intents reach onStartCommand, which asks CallManager to load, validate or create a call.
 * CallManager then reports back through CallStatusListener, and the transport reports through
 * onTransportStateChanged. Both paths lead to onCallUpdated, which runs updateCallState to decide
 * whether to start or stop the transport and advance the voicemail state. It then runs
 * notifyCallStatus to tell callListener. Push events, audio focus, headset changes and detection
 * of a competing phone call feed the same path, and onDestroy releases each resource onCreate
 * acquired.
 */
package co.lorbemex.android.service

import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioRecordingConfiguration
import android.os.Build
import android.os.SystemClock
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import co.lorbemex.android.R
import co.lorbemex.android.UjetErrorCode
import co.lorbemex.android.UjetEventType
import co.lorbemex.android.activity.UjetActivity
import co.lorbemex.android.activity.incomingcall.UjetIncomingCallActivity
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.app.call.CallListener
import co.lorbemex.android.app.call.incall.UjetCallActivity
import co.lorbemex.android.app.common.MenuData
import co.lorbemex.android.app.common.SessionEventData
import co.lorbemex.android.clean.domain.EmptyUseCaseCallback
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.audiblemessage.usecase.GetAudibleMessages
import co.lorbemex.android.clean.domain.audiblemessage.usecase.GetQueueLevelAudibleMessages
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenuId
import co.lorbemex.android.common.audio.AudioRouter
import co.lorbemex.android.common.audio.CallAudioFocusManager
import co.lorbemex.android.common.log.LoggerImpl
import co.lorbemex.android.common.util.ApiRequestUtil
import co.lorbemex.android.common.util.ApplicationUtil
import co.lorbemex.android.common.util.RecordingPermissionUtils
import co.lorbemex.android.common.util.SessionManagerUtil
import co.lorbemex.android.common.util.launchMain
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.libs.graffiti.cache.BitmapMemCache
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.call.InCallState
import co.lorbemex.android.data.constant.CallFailReason
import co.lorbemex.android.data.constant.CallStatus
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.data.model.VirtualAgentSettings
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.internal.UjetInternal
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.modulemanager.entrypoints.call.CallTransport
import co.lorbemex.android.modulemanager.entrypoints.call.CallTransportListener
import co.lorbemex.android.modulemanager.entrypoints.call.CallTransportState
import co.lorbemex.android.modulemanager.entrypoints.call.FailureReason
import co.lorbemex.android.receiver.NetworkConnectionReceiver
import co.lorbemex.android.service.call.CallAccessTokenFetcherImpl
import co.lorbemex.android.service.call.CallAudibleMessageManager
import co.lorbemex.android.service.call.CallFactory
import co.lorbemex.android.service.call.CallManager
import co.lorbemex.android.service.call.CallNotificationManager
import co.lorbemex.android.service.call.push.BargedCall
import co.lorbemex.android.service.call.push.CallPushEventProvider
import co.lorbemex.android.service.call.push.CallPushEventProviderImpl
import co.lorbemex.android.service.call.push.CallStatusChanged
import co.lorbemex.android.service.call.push.CallTransferred
import co.lorbemex.android.service.call.push.ConnectCall
import co.lorbemex.android.service.call.push.ParticipantLeft
import co.lorbemex.android.service.common.AgentManager
import co.lorbemex.android.service.common.CustomDataDelegate
import co.lorbemex.android.service.common.MediaUploader
import co.lorbemex.android.smartaction.SmartActionListener
import co.lorbemex.android.smartaction.helper.SmartActionResultsDelegate
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.smartaction.ui.cobrowse.CoBrowseUI

import java.net.HttpURLConnection
import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the communication service, the transport listener and the smart-action listener at once,
 * so transport state, call status and UI callbacks all meet in this one instance.
 */
internal class UjetCallService : UjetCommunicationService(), CallTransportListener, SmartActionListener {
    /**
     * The service creates this in onCreate and nulls it in onDestroy. It owns the current call,
     * polling, and the call create, validate and refresh requests.
     */
    var callManager: CallManager? = null
    private var callNotificationManager: CallNotificationManager? = null
    private var customDataDelegate: CustomDataDelegate? = null
    private var audioManager: AudioManager? = null
    private var audioRouter: AudioRouter? = null
    private var audioFocusManager: CallAudioFocusManager? = null
    private var audibleMessageManager: CallAudibleMessageManager? = null

    /** Id of the latest voicemail call */
    private var voicemailCallId = 0

    /** Voicemail progress: 1 created, 2 connecting, 3 recording, 4 recorded */
    private var voicemailState = 0

    /** Id of the call that was transferred to another agent */
    private var transferredCallId = 0

    /** Set when the voice transport of a voicemail call is connected */
    private var voicemailRecording = false
    /**
     * Recomputed on every call update as transferredCallId == call.id. notifyCallStatus reads it
     * right after updateCallState to decide whether to report a transfer.
     */
    private var transferCallRequested = false
    /**
     * Read from the start intent and passed unchanged to CallManager.createCall when the menu path
     * is taken.
     */
    var voicemailReason: String? = null
    /**
     * The attached call UI. Every UI notification goes through it with a safe call, so when it is
     * null, status changes only reach logs and notifications.
     */
    var callListener: CallListener? = null
    private var networkConnectionReceiver: NetworkConnectionReceiver? = null
    /**
     * Overwritten by each onStartCommand with the intent's menu id, or 0 when the intent has none.
     * When it is 0, playAudibleMessagesIfNeeded looks up the cached selection.
     */
    private var selectedMenuId = 0
    private var phoneStateListener: PhoneStateListenerDelegate? = null
    /**
     * When true, the CallStatusListener's onCallUpdated skips clearing the rating repository, so
     * rating data survives deflection to voicemail.
     */
    private var deflectedToVoicemail = false
    /**
     * At most one transport is live at a time. startTransportIfNie only replaces it once the
     * previous one reports Disconnected.
     */
    private var transport: CallTransport? = null
    private var audioRecordingCallback: AudioManager.AudioRecordingCallback? = null
    /**
     * Shared with inCallState, so agent joins and leaves recorded here are visible through the
     * in-call state the UI reads.
     */
    private val agentManager = AgentManager()
    val inCallState: InCallState = InCallState(agentManager)

    /**
     * Created on first use, which happens inside onCreate only when push notifications are
     * allowed.
     */
    private val pushEventProvider: CallPushEventProvider by lazy { CallPushEventProviderImpl() }

    /**
     * Both UI hooks come from callListener, so they return null while no call UI is attached.
     */
    override fun getFragmentManager(): FragmentManager? = callListener?.fragmentManager
    /**
     * True when the app is in the background or the in-call activity is not running; see
     * shouldShowCallActivity.
     */
    override val isCallActivityNeeded: Boolean
        get() = shouldShowCallActivity()

    /**
     * Used only below API 31 when READ_PHONE_STATE is not ignored. CALL_STATE_OFFHOOK means a
     * regular phone call went active, which ends the VoIP call.
     */
    inner class PhoneStateListenerDelegate : PhoneStateListener() {
        @Deprecated("Deprecated in Java")
        override fun onCallStateChanged(state: Int, incomingNumber: String) {
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                endInterruptedVoipCall()
            }
        }
    }

    /**
     * Returns true when it has started the audible message lookup, which tells startTransportIfNie
     * to wait. The transport is then started from the playback completion callback through
     * checkConnectingCall. It returns false when the message for this call id was already played
     * or is the one currently playing, and false when the manager exists but the call is not a
     * pending incoming call.
     */
    private fun playAudibleMessagesIfNeeded(call: Call): Boolean {
        if (audibleMessageManager == null || CallAudibleMessageManager.isPendingIncomingCall(call)) {
            if (audibleMessageManager != null &&
                audibleMessageManager!!.playedMessages.get(call.id, false)
            ) {
                return false
            }
            if (audibleMessageManager != null && call.id == audibleMessageManager!!.currentIndex) {
                return false
            }
            // The cached menu selection is only looked up when no menu id came from the start
            // intent. The queue-level request below reads selectedMenuId as it stands when that
            // request is built.
            if (selectedMenuId == 0) {
                Injection.provideUseCaseHandler().executeOnMainThread(
                    GetSelectedMenuId(Injection.provideMenuRepository(applicationContext)),
                    GetSelectedMenuId.RequestValues(ujetContext.companyId),
                    object :
                        EmptyUseCaseCallback<GetSelectedMenuId.ResponseValue>() {
                        override fun onSuccess(response: GetSelectedMenuId.ResponseValue) {
                            selectedMenuId = response.menuId
                        }

                        override fun onError() {
                            Logger.warning("Couldn't get cached menu id")
                        }
                    }
                )
            }
            // A one-slot holder written by the success callback, so the error callback plays with
            // whatever text was stored, which is null unless success ran first.
            val messageText = arrayOf<String?>(null)
            Injection.provideUseCaseHandler().executeOnMainThread(
                GetQueueLevelAudibleMessages(
                    Injection.provideAudibleMessageRepository(this),
                    Injection.provideLanguageChooser(this)
                ),
                GetQueueLevelAudibleMessages.RequestValues(selectedMenuId),
                object :
                    UseCase.UseCaseCallback<GetQueueLevelAudibleMessages.ResponseValue> {
                    override fun onSuccess(response: GetQueueLevelAudibleMessages.ResponseValue?) {
                        val audibleMessages = response?.messages
                        val connectingMessages = audibleMessages?.audibleMessage
                        messageText[0] = connectingMessages?.text
                        // The text can be null when the response or its message is missing. It is
                        // passed on as is to the manager's play call.
                        playAudibleMessage(call, messageText[0])
                    }

                    override fun onError() {
                        Logger.warning("Couldn't get audible message data")
                        playAudibleMessage(call, messageText[0])
                    }
                }
            )
            return true
        }
        return false
    }

    override fun getCallView(): View? = callListener?.callView

    override fun onCallViewShown() {
        callListener?.onCallViewShown()
    }

    /**
     * Disables rating before ending. The detail string is matched exactly in endCall to also clear
     * the session when a voicemail call is ended this way.
     */
    override fun onEndCommunication() {
        localRepository.rateRepository.setRatePossible(false)
        endCall(CallFailReason.EndUserCanceled, "SDK receives disconnect request")
    }

    override fun onCloseSdk() {
        endCall(CallFailReason.EndUserCanceled, "SDK interrupted")
    }

    /**
     * Applies inCallState.muted to both the system microphone and the transport, so the two never
     * disagree. The UI is told afterwards. Called at startup, after regaining audio focus, and on
     * headset changes.
     */
    fun applyMuteState() {
        val isMuted = inCallState.muted
        Logger.verbose("Mute: %s", isMuted)
        if (audioManager != null) {
            audioManager!!.isMicrophoneMute = isMuted
        }
        if (isMuted) {
            if (transport != null) {
                transport!!.mute()
            }
        } else {
            if (transport != null) {
                transport!!.unMute()
            }
        }
        callListener?.onMuteChanged(isMuted)
    }

    /**
     * Speaker off with a headset connected tries Bluetooth first and falls back to the earpiece
     * when routeToBluetooth does not return true. For example, a wired headset for which the
     * Bluetooth route fails ends on routeToPhone. With no headset connected, the route goes
     * straight to the phone.
     */
    fun applySpeakerState() {
        val enabled = inCallState.speakerOn
        Logger.verbose("Speaker: %s", enabled)
        if (enabled) {
            audioRouter?.routeToSpeakerphone()
        } else {
            if (audioRouter?.isHeadsetConnected == true) {
                if (audioRouter?.routeToBluetooth() != true) {
                    audioRouter?.routeToPhone()
                }
            } else {
                audioRouter?.routeToPhone()
            }
        }
        callListener?.onSpeakerChanged(enabled)
    }

    /**
     * Triggered by a competing phone call, a mode change to MODE_IN_CALL or a second active
     * recording. It always ends the call as user-canceled. Only when the current call has menu
     * labels and a positive menu id does it first stop polling, clear rating data and bring the
     * call activity forward with those values.
     */
    private fun endInterruptedVoipCall() {
        Logger.verbose("Call ended: VoiP call is interrupted")
        val messageExtra = callManager?.currentCall?.menuLabels ?: ""
        val menuId = callManager?.currentCall?.menuId ?: 0
        if (messageExtra.isNotEmpty() && menuId > 0) {
            callManager?.polling = false
            localRepository.rateRepository.clear()
            val intent = Intent(this, UjetCallActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                putExtra("ujet_message_extra", messageExtra)
                putExtra("ujet_menu_id", menuId)
            }
            startActivity(intent)
        }
        endCall(CallFailReason.EndUserCanceled, "Call interrupted")
    }

    /**
     * Translates transport events into call updates. Connected and Disconnected either advance the
     * voicemail flow locally or ask the server for fresh status. Error and Failed show a message
     * and end the call, but only while a current call exists.
     */
    override fun onTransportStateChanged(state: CallTransportState) {
        when (state) {
            CallTransportState.Connected -> {
                val call = callManager?.currentCall
                if (call != null) {
                    // Any connecting message still playing is stopped once voice is up.
                    audibleMessageManager?.stop()
                    if (call.isVoicemail) {
                        Logger.debug("Connected voip for voicemail %d", call.id)
                        // Re-running onCallUpdated with the cached call lets updateCallState move
                        // voicemail from state 2 to 3 at once, without waiting for the next poll.
                        voicemailRecording = true
                        onCallUpdated(call)
                    } else {
                        callManager?.refresh()
                        Logger.debug("Connected voip")
                    }
                } else {
                    Logger.warning("Call connected but current call is null")
                }
            }

            CallTransportState.Disconnected -> {
                val call = callManager?.currentCall
                if (call != null) {
                    // Only a disconnect of the tracked voicemail call marks it recorded. Other
                    // disconnects refresh status from the server, which decides what happens next.
                    if (voicemailCallId == call.id) {
                        Logger.debug("Disconnected voip for voicemail %d", voicemailCallId)
                        voicemailState = 4
                        onCallUpdated(call)
                    } else {
                        callManager?.refresh()
                        Logger.debug("Disconnected voip")
                    }
                } else {
                    Logger.debug("Call disconnected but current call is null")
                }
            }

            CallTransportState.Connecting -> {
                val call = callManager?.currentCall
                if (call == null) {
                    Logger.warning("Call connecting but current call is null")
                }
            }

            is CallTransportState.Error -> {
                // A transport error is always reported as EndUserPhoneDenied, whatever its
                // failureReason. The reason only chooses the message text.
                val errorMessage = getFailureMessage(state.failureReason)
                val failReason = CallFailReason.EndUserPhoneDenied
                if (callManager?.currentCall != null) {
                    Logger.warning("Call error: %s", errorMessage)
                    callListener?.showError(errorMessage)
                } else {
                    Logger.debug("Call failed but current call is null")
                    return
                }
                endCall(failReason, "Call connection error")
            }

            is CallTransportState.Failed -> {
                val errorMessage = getFailureMessage(state.failureReason)
                // The fail reason depends on the stored preferred provider string. Any value other
                // than the one checked here, including null, gives VoipTwilioError.
                val failReason =
                    if (localRepository.preferredVoipProvider == "voip_provider_nexmo") {
                        CallFailReason.VoipNexmoError
                    } else {
                        CallFailReason.VoipTwilioError
                    }
                if (callManager?.currentCall != null) {
                    Logger.warning("Call error: %s", errorMessage)
                    callListener?.showError(errorMessage)
                } else {
                    Logger.debug("Call failed but current call is null")
                    return
                }
                endCall(failReason, "Call connection error")
            }
        }
    }

    /**
     * Starts voice only when every guard passes: no transport, or the existing one Disconnected;
     * no audible message being started; a transport factory for the stored provider; and a status
     * that is in progress, or Voicemail while voicemailState is 2. Returning early is how repeated
     * calls from polling stay idempotent.
     */
    internal fun startTransportIfNie(call: Call) {
        if (transport != null && transport?.getState() != CallTransportState.Disconnected) {
            Logger.debug("Can't connect call ${call.id} because existing transport state is ${transport?.getState()}")
            return
        }
        if (playAudibleMessagesIfNeeded(call)) return
        val preferredVoipProvider = localRepository.preferredVoipProvider
        val factory = CallManager.getTransportFactory(preferredVoipProvider)
        if (factory == null) {
            Logger.error("No call transport factory found for provider type: $preferredVoipProvider, call id: ${call.id}")
            return
        }
        if (call.callStatus?.isInProgress == true ||
            call.callStatus == CallStatus.Voicemail && voicemailState == 2
        ) {
            transport = factory.createCallTransport(
                this,
                call.region,
                call.id,
                call.endUserId,
                this,
                CallAccessTokenFetcherImpl(
                    apiManager,
                    call.id
                ),
                LoggerImpl.instance
            )
            // The mute state is pushed before connect, so a new transport starts matching
            // inCallState instead of its own default.
            if (inCallState.muted) {
                transport!!.mute()
            } else {
                transport!!.unMute()
            }
            transport!!.connect()
        }
    }

    /**
     * Lazy, so onDestroy removes the same listener instance that onCreate registered.
     */
    private val modeChangedListener by lazy { createModeChangedListener() }

    private fun createModeChangedListener(): AudioManager.OnModeChangedListener =
        AudioManager.OnModeChangedListener { mode ->
            handleAudioModeChange(mode)
        }

    private fun handleAudioModeChange(mode: Int) {
        if (mode == AudioManager.MODE_IN_CALL) {
            endInterruptedVoipCall()
        }
    }

    /**
     * Maps one call status to four flags, then acts on them in a fixed order: play messages,
     * connect voice, stamp connect time, disconnect voice. The transfer check and held state run
     * afterwards. Statuses not listed only log.
     */
    private fun updateCallState(call: Call) {
        var shouldSetConnectTime = false
        var shouldPlayAudibleMessage = false
        var shouldConnectVoice = false
        var shouldDisconnectVoice = false
        when (call.callStatus) {
            // A queued call that a virtual agent is handling gets no queue message.
            CallStatus.Queued -> shouldPlayAudibleMessage = !call.isVirtualAgentActive

            CallStatus.Assigned -> shouldPlayAudibleMessage = true

            CallStatus.Connecting, CallStatus.VaAssigned, CallStatus.Switching -> shouldConnectVoice = true

            // Entering a live conversation resets queue position and elapsed time, offers rating
            // for this call, and starts smart actions.
            CallStatus.Connected, CallStatus.AgentOnHold -> {
                audibleMessageManager?.stop()
                localRepository.callRepository.queuePosition = 0
                localRepository.callRepository.elapsed = 0L
                localRepository.rateRepository.offerCallRating(call)
                SmartActionManager.start(call)
                shouldSetConnectTime = true
            }

            CallStatus.Failed -> {
                val reason = call.failReason ?: "Unknown"
                Logger.warning("Call status. Call failed with reason: %s", reason)
                val callFailReason = CallFailReason.fromWireName(call.failReason)
                if (callFailReason?.isVoipError == true) {
                    Injection.provideUjetErrorHandler(this)
                        .handleError(UjetErrorCode.VOIP_CONNECTION_ERROR.errorCode)
                }
                shouldDisconnectVoice = true
            }

            CallStatus.Finished, CallStatus.Recovered, CallStatus.ExpectedCallback, CallStatus.CallbackInQueue ->
                shouldDisconnectVoice = true

            // Voicemail progression example: the first update after creation sees state 1 and
            // moves to 2 with a connect. Transport Connected sets voicemailRecording, so the next
            // pass moves 2 to 3 and stamps connect time. A Disconnected transport, or a state-3
            // pass that finds the transport disconnected, sets 4, and state 4 always disconnects.
            CallStatus.Voicemail -> when (voicemailState) {
                0, 1 -> {
                    voicemailState = 2
                    shouldConnectVoice = true
                }

                2 -> if (voicemailRecording) {
                    voicemailState = 3
                    shouldSetConnectTime = true
                } else {
                    shouldConnectVoice = true
                }

                3 -> if (transport?.getState() == CallTransportState.Disconnected) {
                    voicemailState = 4
                    shouldDisconnectVoice = true
                }

                4 -> shouldDisconnectVoice = true
            }

            else -> Logger.debug("Call status is ${call.callStatus}")
        }

        if (shouldPlayAudibleMessage) {
            playAudibleMessagesIfNeeded(call)
        }

        if (shouldConnectVoice) {
            startTransportIfNie(call)
        }

        if (shouldSetConnectTime) {
            // The connect time is set once per call. The CallStatusListener's onCallUpdated resets
            // it to 0, so later updates for the same call keep the first value.
            if (inCallState.connectTime == 0L) {
                inCallState.connectTime = SystemClock.elapsedRealtime()
            }
        }

        if (shouldDisconnectVoice) {
            audibleMessageManager?.stop()

            transport?.disconnect()

            // After a voicemail call ends, the manager is told of the change and the tracked id is
            // reset, so a later voicemail call is tracked afresh.
            if (call.isVoicemail) {
                callManager?.onCallChanged(call)
                voicemailCallId = 0
            }
        }
        // A CallTransferred push stores its call id. The first update for that id consumes it,
        // resetting it to 0, and marks the new agent as joined.
        transferCallRequested = transferredCallId == call.id
        if (transferCallRequested) {
            transferredCallId = 0
            call.agent?.let {
                agentManager.markJoined(it)
            }
        }

        // While a virtual agent is active, the call is shown as held.
        inCallState.held = call.isVirtualAgentActive
    }

    /**
     * The common entry for every update, whether from polling or from transport callbacks.
     * Participants replace the agent list before state changes, so markJoined in updateCallState
     * acts on the fresh list. The call is saved for rating before listeners hear of it.
     */
    private fun onCallUpdated(call: Call) {
        call.participants?.let {
            agentManager.ujetAgents.clear()
            agentManager.ujetAgents.addAll(it)
        }
        localRepository.rateRepository.saveCall(call)
        updateCallState(call)
        notifyCallStatus(call)
    }

    /**
     * Does nothing without a listener. Connected or AgentOnHold with no agent and no active
     * virtual agent produces no callback. Callback statuses are reported as voicemail recorded.
     */
    private fun notifyCallStatus(call: Call) {
        if (callListener != null) {
            when (call.callStatus) {
                CallStatus.Queued -> if (call.isVirtualAgentActive) {
                    callListener?.onCallEscalating(call)
                    Logger.info("Call is queued (escalating)")
                } else {
                    callListener?.onCallQueued(call)
                    Logger.info("Call is queued")
                }

                CallStatus.Assigned -> {
                    callListener?.onCallAssigned(call)
                    Logger.info("Call is assigned")
                }

                CallStatus.Connecting, CallStatus.VaAssigned -> {
                    callListener?.onCallConnecting(call)
                    Logger.info("Call is connecting")
                }

                CallStatus.Switching -> {
                    callListener?.onCallSwitching(call)
                    Logger.info("Call is switching")
                }

                CallStatus.Connected, CallStatus.AgentOnHold -> {
                    val agent = AgentManager.getCallAgent(call)
                    if (call.isVirtualAgentActive) {
                        callListener?.onCallEscalating(call)
                        Logger.info("Call is connected (escalating)")
                    } else if (agent != null) {
                        callListener?.onCallConnected(call, agent)
                        Logger.info("Call is connected")
                    }
                }

                CallStatus.Failed -> {
                    callListener?.onCallFailed(call)
                    val reason = call.failReason ?: "Unknown"
                    Logger.info("Call failed. Reason: %s", reason)
                }

                CallStatus.Finished -> {
                    callListener?.onCallFinished(call)
                    Logger.info("Call is finished")
                }

                CallStatus.Recovered -> {
                    callListener?.onCallRecovered(call)
                    Logger.info("Call is recovered")
                }

                // Voicemail states 0 and 1 produce no callback; only connecting, recording and
                // recorded are reported.
                CallStatus.Voicemail -> when (voicemailState) {
                    2 -> {
                        callListener?.onVoicemailConnecting(call)
                        Logger.info("Voicemail is connecting")
                    }

                    3 -> {
                        callListener?.onVoicemailRecording(call)
                        Logger.info("Voicemail is recording")
                    }

                    4 -> {
                        callListener?.onVoicemailRecorded(call)
                        Logger.info("Voicemail is recorded")
                    }
                }

                CallStatus.ExpectedCallback, CallStatus.CallbackInQueue -> {
                    callListener?.onVoicemailRecorded(call)
                    Logger.info("Voicemail is recorded")
                }

                else -> Logger.debug("Call status is ${call.callStatus}")
            }
            // Reported after the status callback, and only when updateCallState just consumed a
            // matching transfer id and an agent is found.
            if (transferCallRequested) {
                val agent = AgentManager.getCallAgent(call)
                agent?.let {
                    callListener?.onCallTransferred(call, agent)
                    Logger.info("Call is transferred")
                }
            }
        }
    }

    /**
     * A SessionEnded event also carries the agent's display name and who ended the call. Every
     * other type passes null for both. Menu data and ids are built the same way in both cases.
     */
    private fun buildSessionEventData(
        type: UjetEventType,
        call: Call,
        totalTalktime: String? = null,
        endedBy: String? = null
    ): SessionEventData {
        if (type == UjetEventType.SessionEnded) {
            return SessionEventData(
                MenuData(call.menuId.toString(), call.menuName, call.menuLabels, ujetContext.menuKey),
                "call",
                call.id.toString(),
                call.endUser?.identifier,
                0,
                0,
                call.agent?.displayName,
                endedBy,
                totalTalktime,
                ujetContext.preferredChannel
            )
        }
        return SessionEventData(
            MenuData(call.menuId.toString(), call.menuName, call.menuLabels, ujetContext.menuKey),
            "call",
            call.id.toString(),
            call.endUser?.identifier,
            0,
            0,
            null,
            null,
            totalTalktime,
            ujetContext.preferredChannel
        )
    }

    /**
     * Maps a transport failure to a user-facing string. Null and any reason not listed use the
     * generic unknown-error text.
     */
    private fun getFailureMessage(reason: FailureReason?): String {
        val message: Int = when (reason) {
            FailureReason.GENERIC_FAILURE -> R.string.ujet_error_call_twilio
            FailureReason.CONNECTION_FAILURE -> R.string.ujet_error_call_connection
            FailureReason.TRANSPORT_FAILURE -> R.string.ujet_error_insufficient_data_connectivity
            else -> R.string.ujet_error_call_unknown
        }
        return getString(message)
    }

    override fun onCallError(message: String) {}

    override fun onCallMessage(participant: String, message: String) {}

    /**
     * The completion lambda is what retries startTransportIfNie once a connecting message
     * finishes.
     */
    private fun playAudibleMessage(call: Call, sourceText: String?) {
        audibleMessageManager?.play(call, sourceText) { checkConnectingCall() }
    }

    /**
     * Uses the same notification id as the push-event messages, so each new text replaces the
     * previous one, and onDestroy cancels it.
     */
    override fun showNotificationText(text: String) {
        callNotificationManager?.showNotification(
            100011,
            text
        )
    }

    /**
     * Retries starting the transport for the current call after a connecting message has played.
     */
    fun checkConnectingCall() {
        val call = callManager?.currentCall
        if (callManager != null && call != null) {
            startTransportIfNie(call)
        } else {
            Logger.warning("No call after played connecting message")
        }
    }

    private fun onNetworkReconnected() {
        Logger.verbose("Network reconnected")
        callListener?.onNetworkReconnected()
    }

    private fun onNetworkDisconnected() {
        Logger.warning("Network disconnected")
        callListener?.onNetworkDisconnected()
    }

    /**
     * Receives CallManager results and turns each into UI callbacks, notifications, service stops
     * or session clearing. The failure and cancellation paths stop the service themselves.
     */
    inner class CallStatusListener : CallManager.CallStatusListener {
        override fun onCallCancelled() {
            Injection.provideUjetErrorHandler(this@UjetCallService)
                .handleError(UjetErrorCode.VOIP_LIBRARY_NOT_FOUND.errorCode)
            stopSelf()
            SessionManagerUtil.clearSession()
        }

        /**
         * With no channel available, the call UI is dismissed, the service stops, and the main SDK
         * activity is reopened with no extras.
         */
        override fun onNoChannel() {
            callListener?.onCallDismissed()
            stopSelf()
            UjetActivity.startFromBundle(this@UjetCallService, null)
        }

        override fun onError() {
            callListener?.showError(getString(R.string.ujet_error_call_create_fail_android))
            callListener?.onCallDismissed()
            stopSelf()
        }

        override fun onCallLoaded(call: Call) {
            this@UjetCallService.onCallUpdated(call)
        }

        /**
         * With a UI attached, the failure is shown only while the network receiver is not
         * destroyed. Without a UI, the call activity is opened with the error extras. Stopping and
         * clearing the session also depend on the receiver not being destroyed, and that check
         * also passes when the receiver is null.
         */
        override fun onCallFailed(message: String, errorCode: Int, errorDetail: String?) {
            if (callListener != null) {
                if (networkConnectionReceiver?.isDestroyed != true) {
                    callListener?.onCallFailedWithReason(message, errorCode, errorDetail)
                }
            } else {
                val intent = Intent(this@UjetCallService, UjetCallActivity::class.java).apply {
                    putExtra("error_reason", message)
                    putExtra("error_code", errorCode)
                    putExtra("error_message", errorDetail)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }
                startActivity(intent)
            }

            if (networkConnectionReceiver?.isDestroyed != true) {
                Logger.warning("Call failed with reason: [%s]", message)
                stopSelf()
                SessionManagerUtil.clearSession()
            }
        }

        override fun onRecordingPermissionRequired(errorCode: Int) {
            callListener?.onRecordingPermissionRequired(errorCode)
        }

        /**
         * Reports that calling is not supported. With no UI attached, it shows a toast and
         * broadcasts the SDK close action instead. In every case it stops playback, the service
         * and the session.
         */
        override fun onCallCreating() {
            val errorMessage = getString(R.string.ujet_not_supported_error_message)
            if (callListener != null) {
                callListener?.showNotSupported(errorMessage)
            } else {
                val context = applicationContext ?: return
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                LocalBroadcastManager
                    .getInstance(context)
                    .sendBroadcast(Intent("co.lorbemex.broadcast.close_sdk"))
            }
            audibleMessageManager?.stop()
            stopSelf()
            SessionManagerUtil.clearSession()
        }

        /**
         * Set on every update, so the duration later reported in onCallFinished counts from the
         * most recent update, not the first one.
         */
        private var callStartedAt = -1L

        override fun onCallUpdated(call: Call) {
            callStartedAt = System.currentTimeMillis()
            Injection.provideUjetEventNotificationManager().onSessionStarted(
                buildSessionEventData(UjetEventType.SessionCreated, call)
            )

            // Reset call state for the new call
            with(inCallState) {
                connectTime = 0L
                ended = false
            }
            localRepository.call = call
            if (!deflectedToVoicemail) {
                localRepository.rateRepository.clear()
            }
            // Only a newer voicemail id resets the voicemail tracking. For example, with
            // voicemailCallId 0, call 42 sets it to 42 and state 1. Further updates for call 42
            // keep the current progress. endCall raises the id in the same way.
            if (call.isVoicemail && voicemailCallId < call.id) {
                voicemailCallId = call.id
                voicemailState = 1
                voicemailRecording = false
            }

            val text = getString(
                if (call.isVoicemail)
                    R.string.ujet_call_notification_recording_voicemail
                else
                    R.string.ujet_call_notification_ongoing_call
            )

            // The first update starts the sticky notification. Later updates repost id 100012, the
            // id onDestroy cancels, with the new text.
            val notifications = callNotificationManager
            if (notifications != null) {
                if (!notifications.isStickyShown) {
                    notifications.startSticky(text)
                } else {
                    (notifications.context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
                        ?.notify(100012, notifications.buildNotification(text))
                }
            }
            this@UjetCallService.onCallUpdated(call)
        }

        override fun onVirtualAgentSettings(
            virtualAgentSettings: VirtualAgentSettings?,
            call: Call
        ) {
            callListener?.onVirtualAgentSettings(virtualAgentSettings, call)
        }

        override fun onMenuSelected(menuId: Int) {
            callListener?.onMenuSelected(menuId)
        }

        /**
         * Notifies the UI and, when a call is given, emits SessionEnded. Any fail reason other
         * than the three end-user reasons, null included, counts as ended by the agent. It then
         * clears the stored call and provider, stops co-browse and stops the service.
         */
        override fun onCallFinished(
            call: Call?,
            failReason: CallFailReason?,
            failDetail: String?
        ) {
            callListener?.onCallEnded()
            if (call != null) {
                val callDuration = System.currentTimeMillis() - callStartedAt
                val isCanceledByEndUser =
                    failReason == CallFailReason.EndUserCanceled ||
                    failReason == CallFailReason.EndUserAbandoned ||
                    failReason == CallFailReason.EndUserRejected
                val callEndedBy = if (isCanceledByEndUser) "end_user" else "agent"
                Injection.provideUjetEventNotificationManager().onSessionEnded(
                    buildSessionEventData(
                        type = UjetEventType.SessionEnded,
                        call = call,
                        totalTalktime = String.format(Locale.US, "%02d seconds", callDuration.div(1000)),
                        endedBy = callEndedBy
                    )
                )
                AccessibilityUtil.invokeTalkbackAnnouncementEvent(
                    getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager,
                    getString(R.string.ujet_call_notification_ended)
                )
            }

            localRepository.call = null
            localRepository.preferredVoipProvider = null
            Logger.debug("Next call doesn't exist and stop the call service")

            // A voicemail detail keeps the service running
            if (!failDetail.isNullOrEmpty() && failDetail.contains("VOICEMAIL")) {
                return
            }

            val coBrowse = SmartActionManager.getCoBrowseUI()
            if (coBrowse != null) {
                coBrowse.coBrowseHandler.stopCoBrowse()
            }

            stopSelf()
        }
    }

    /**
     * Re-applies mute and speaker only when focus comes back after a loss, because the route may
     * have changed while another app held focus.
     */
    inner class CallAudioFocusListener : CallAudioFocusManager.Listener {
        var focusLost = false
        override fun onFocusLost() {
            focusLost = true
        }

        override fun onFocusGained() {
            if (focusLost) {
                applyMuteState()
                applySpeakerState()
            }
            focusLost = false
        }
    }

    inner class AudioRouterListener : AudioRouter.Listener {
        override fun onRouteChanged(target: AudioRouter.RouteTarget) {
            Logger.info("Audio is routed to %s", target.name)
        }

        /**
         * Both headset events re-apply mute and speaker, so routing follows applySpeakerState's
         * headset rule.
         */
        override fun onHeadsetConnected() {
            applyMuteState()
            applySpeakerState()
        }

        override fun onHeadsetDisconnected() {
            applyMuteState()
            applySpeakerState()
        }
    }

    inner class MediaUploadListener : MediaUploader.MediaUploadListener {
        override fun onUploadsStarted(mediaFiles: Array<MediaFile>) {
            Logger.info("Start uploading %d media files", mediaFiles.size)
        }

        override fun onUploadFinished(successful: Array<MediaFile>, failed: Array<MediaFile>) {
            Logger.info("%d files uploaded, %d files failed", successful.size, failed.size)
        }

    }

    /**
     * Setup order matters. Audio and interruption detection come first, then focus and routing.
     * The sticky notification and CallManager with polling follow, then push collection. Mute and
     * speaker are applied once all of these exist, and the call activity is opened last unless
     * auto-minimize is set.
     */
    override fun onCreate() {
        super.onCreate()
        Logger.info("UjetCallService created")

        audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (audioManager == null) {
            Logger.warning("Audio is not available on this device")
        }

        val osVersion = Build.VERSION.SDK_INT

        audioRecordingCallback = object : AudioManager.AudioRecordingCallback() {
            override fun onRecordingConfigChanged(configs: MutableList<AudioRecordingConfiguration?>?) {
                // Ends the call when more than one recording is active. The call's own microphone
                // gives one configuration, so a second client, for example another app recording,
                // trips this.
                if ((configs?.size ?: 0) > 1) {
                    endInterruptedVoipCall()
                }
            }
        }
        audioManager?.registerAudioRecordingCallback(audioRecordingCallback!!, null)

        // Detect interruptions by other calls unless READ_PHONE_STATE is ignored
        if (!Configuration.getInstance().ignoreReadPhoneStatePermission) {
            if (osVersion >= Build.VERSION_CODES.S) {
                // Android 12 and above alternative to detect interruption
                audioManager?.addOnModeChangedListener(mainExecutor, modeChangedListener)

            } else {
                // Below Android 12 the phone state listener detects interruption
                phoneStateListener = PhoneStateListenerDelegate()
                telephonyManagerLazy?.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            }
        }

        val listener = CallAudioFocusListener()
        val focusManager = CallAudioFocusManager(this, listener)
        audioFocusManager = focusManager
        val focusAudioManager = focusManager.audioManager
        // Focus is only requested once. Transient gain with voice-communication attributes and
        // delayed gain allowed suits a call. The mode switches to MODE_IN_COMMUNICATION, and
        // hasFocus is set so the request is not repeated.
        if (focusAudioManager != null && !focusManager.hasFocus) {
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
            val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(attributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(focusManager)
                .build()
            focusManager.focusRequest = request
            focusAudioManager.requestAudioFocus(request)
            focusAudioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            focusManager.hasFocus = true
        }

        audioRouter = AudioRouter(this, AudioRouterListener())

        // Create the connecting audible message manager
        audibleMessageManager = CallAudibleMessageManager(
            this,
            Injection.provideUseCaseHandler(),
            GetAudibleMessages(
                Injection.provideAudibleMessageRepository(this),
                Injection.provideLanguageChooser(this)
            ),
        )
        callNotificationManager = CallNotificationManager(this)

        // Clears any leftover message notification before the sticky "connecting" notification is
        // shown.
        callNotificationManager?.cancelNotification(100011)
        callNotificationManager?.startSticky(getString(R.string.ujet_incall_connecting))
        customDataDelegate = CustomDataDelegate()
        callManager = CallManager(
            Injection.provideApiManager(this),
            CallFactory(
                applicationContext,
                Injection.provideUjetContext(this),
                Injection.provideApiManager(this),
                ChooseLanguage(Injection.provideLanguageChooser(this)),
                Injection.provideUseCaseHandler(),
                LocalRepository.getInstance(
                    this,
                    Configuration.getInstance()
                ),
                customDataDelegate
            )
        )
        // The listener is attached before polling starts, so the first poll result has somewhere
        // to go.
        callManager?.listener = CallStatusListener()
        callManager?.polling = true
        callManager?.schedulePoll()
        val mediaUploadListener = MediaUploadListener()
        if (Configuration.getInstance().allowsPushNotifications) {
            lifecycleScope.launch {
                // Collects push events only while the service lifecycle is at least CREATED.
                // Collection stops with the lifecycle, so onDestroy needs no separate cancel for
                // it.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    pushEventProvider.events.collect { event ->
                        val currentCall = callManager?.currentCall

                        val eventCallId = event.callId
                        // Apart from ConnectCall, events for a call other than the current one
                        // only cause a refresh in the BargedCall case, and never there either.
                        // BargedCall still shows its message whatever the call id.
                        when (event) {
                            is ConnectCall ->
                                if (currentCall == null) {
                                    // With no current call, the pushed id is validated as a new
                                    // call. A different id is fetched and offered as an incoming
                                    // call. The same id only refreshes.
                                    callManager?.validate(eventCallId)
                                } else if (currentCall.id != eventCallId) {
                                    apiManager.getCall(eventCallId, object : ApiCallback<Call> {
                                        override fun onResponse(
                                            request: HttpRequest,
                                            response: ApiResponse<Call>
                                        ) {
                                            val call = response.data
                                            if (response.statusCode == HttpURLConnection.HTTP_OK && call != null) {
                                                // The incoming-call screen opens only if the fetched
                                                // call is still Connecting or VaAssigned. Any other
                                                // status means it was already handled, so it is only
                                                // logged.
                                                if (call.callStatus != CallStatus.Connecting &&
                                                    call.callStatus != CallStatus.VaAssigned
                                                ) {
                                                    Logger.debug(
                                                        "Call %d was already %s",
                                                        call.id,
                                                        call.callStatus?.name
                                                    )
                                                } else {
                                                    Logger.debug(
                                                        "Start UjetIncomingCallActivity for call %d",
                                                        call.id
                                                    )
                                                    val intent = Intent(
                                                        this@UjetCallService,
                                                        UjetIncomingCallActivity::class.java
                                                    ).apply {
                                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                                        putExtra(
                                                            "call_id",
                                                            call.id
                                                        )
                                                    }
                                                    startActivity(intent)
                                                }
                                            } else {
                                                Logger.warning(
                                                    "Call %d doesn't exists",
                                                    eventCallId
                                                )
                                            }
                                        }

                                        override fun onFailure(request: HttpRequest, e: Throwable) {
                                            Logger.warning("Can't get call %d", eventCallId)
                                        }
                                    })
                                } else {
                                    callManager?.refresh()
                                }

                            is ParticipantLeft -> {
                                val participantId = event.participantId
                                if (currentCall != null && currentCall.id == eventCallId) {
                                    agentManager.markUserLeft(participantId)
                                    callListener?.onParticipantLeft(currentCall)
                                    callManager?.refresh()
                                    // Push messages are shown as notifications only when the call
                                    // screen is not visible, so they do not duplicate what the UI
                                    // already shows.
                                    if (shouldShowCallActivity()) {
                                        event.message?.let { message ->
                                            callNotificationManager?.showNotification(
                                                100011,
                                                message
                                            )
                                        }
                                    }
                                }
                            }

                            is CallTransferred -> if (currentCall != null && currentCall.id == eventCallId) {
                                // Stored so that the next update caused by this refresh is
                                // recognised as the transfer in updateCallState.
                                transferredCallId = eventCallId
                                callManager?.refresh()
                                if (shouldShowCallActivity()) {
                                    event.message?.let { message ->
                                        callNotificationManager?.showNotification(
                                            100011,
                                            message
                                        )
                                    }
                                }
                            }

                            is BargedCall -> {
                                if (currentCall != null && currentCall.id == eventCallId) {
                                    callManager?.refresh()
                                }
                                if (shouldShowCallActivity()) {
                                    event.message?.let { message ->
                                        callNotificationManager?.showNotification(
                                            100011,
                                            message
                                        )
                                    }
                                }
                            }

                            is CallStatusChanged -> if (currentCall != null && currentCall.id == eventCallId) {
                                callManager?.refresh()
                            }
                        }
                    }
                }
            }

            // Smart actions are only initialised alongside push handling, when push notifications
            // are allowed.
            SmartActionManager.initialize(
                this,
                lifecycleScope,
                this,
                mediaUploadListener
            )
        }
        applyMuteState()
        applySpeakerState()
        if (!Configuration.getInstance().autoMinimizeCallView) {
            val intent = Intent(this, UjetCallActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
            startActivity(intent)
        }
        // Network loss and recovery are forwarded to the call UI. onDestroy unregisters these
        // callbacks.
        networkConnectionReceiver = NetworkConnectionReceiver({ this.onNetworkDisconnected() }, { this.onNetworkReconnected() })
        networkConnectionReceiver?.registerCallbacks(this@UjetCallService)
    }

    /**
     * Caches the first lookup, so unregistering in onDestroy targets the same manager instance
     * that registered.
     */
    private val telephonyManagerLazy by lazy { telephonyManager }

    private val telephonyManager: TelephonyManager?
        get() = applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    /**
     * Releases everything onCreate acquired, roughly in reverse. The transport and CallManager are
     * shut first, with any current call finished. Notifications go next, then audio, then
     * interruption detection. Cached repository and smart-action state is cleared last before
     * super.onDestroy.
     */
    override fun onDestroy() {
        Logger.verbose("Call service destroy")
        stopForeground(true)
        networkConnectionReceiver?.unregisterCallbacks(this@UjetCallService)
        networkConnectionReceiver = null
        customDataDelegate = null
        transport?.disconnect()
        transport = null
        // Detaches the status listener and stops polling before finishing any current call during
        // teardown.
        callManager?.listener = null
        callManager?.polling = false
        if (callManager != null) {
            callManager?.serviceDestroyed = true
            callManager?.polling = false
            if (callManager?.currentCall != null) {
                callManager?.finishCurrentCall(null, null, null)
            }
        }
        callManager = null
        val notifications = callNotificationManager
        if (notifications != null) {
            notifications.cancelNotification(100011)
            if (notifications.isStickyShown) {
                Logger.verbose("Hide sticky call notification")
                try {
                    // The sticky notification is torn down here directly: its action receiver,
                    // notification 100012, the foreground state and the shown flag.
                    notifications.context.unregisterReceiver(notifications.actionReceiver)
                } catch (e: IllegalArgumentException) {
                    // Receiver was not registered
                }
                (notifications.context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
                    ?.cancel(100012)
                notifications.service.stopForeground(true)
                notifications.isStickyShown = false
            }
        }
        callNotificationManager = null
        audibleMessageManager?.stop()
        audibleMessageManager = null
        audioRouter?.release()
        audioRouter = null
        audioFocusManager?.release()
        audioFocusManager = null
        val osVersion = Build.VERSION.SDK_INT

        audioRecordingCallback?.let { audioManager?.unregisterAudioRecordingCallback(it) }

        // Mirrors the registration branch in onCreate, so the same listener kind is removed under
        // the same configuration and API level.
        if (!Configuration.getInstance().ignoreReadPhoneStatePermission) {
            if (osVersion >= Build.VERSION_CODES.S) {
                audioManager?.removeOnModeChangedListener(modeChangedListener)
            } else {
                telephonyManagerLazy?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
                phoneStateListener = null
                initJob?.cancel()
                initJob = null
            }
        }
        audioManager = null
        callListener = null
        localRepository.call = null
        localRepository.preferredVoipProvider = null
        applicationContext?.let { RecordingPermissionUtils.clearRecordingPermissionData(it) }

        // Clear all memory caches on stop
        BitmapMemCache.clear()
        SmartActionManager.clearPendingUploads()
        SmartActionResultsDelegate.communication = null
        SmartActionManager.clearPendingUploads()

        SmartActionResultsDelegate.mediaUploader.listener = null
        SmartActionManager.smartActionListener = null
        SmartActionManager.mediaResultsListener = null
        SmartActionManager.unlockRequested = false
        SmartActionManager.communicationType = null

        super.onDestroy()
    }

    /**
     * For example, with the app in the foreground and the in-call activity running, this is false.
     * It becomes true if either one is not the case.
     */
    private fun shouldShowCallActivity(): Boolean =
        !ApplicationUtil.isAppInForeground(this) ||
            !UjetInternal.isAnyActivityRunning(UjetCallActivity::class.java)

    /**
     * Choosing the path by priority: DAP with a preferred channel loads company and menus, but
     * only when CallManager exists. Otherwise a positive call id validates an existing call, then
     * a positive menu id creates one. Anything else only logs. Returning START_NOT_STICKY means
     * the system does not recreate the service after killing it.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        val isDapWithPreferredChannelEnabled =
            intent?.getBooleanExtra("is_dap_with_preferred_channel_enabled", false) ?: false
        val recordingPermissionData =
            RecordingPermissionUtils.getRecordingPermissionStatus(applicationContext)
        val callId = intent?.getIntExtra("call_id", 0) ?: 0
        val menuId = intent?.getIntExtra("menu_id", 0) ?: 0
        selectedMenuId = menuId
        if (isDapWithPreferredChannelEnabled) {
            val manager = callManager
            if (manager != null) {
                ApiRequestUtil.executeInBackground(
                    GetAudibleMessages(
                        Injection.provideAudibleMessageRepository(this),
                        Injection.provideLanguageChooser(this),
                    ), GetAudibleMessages.RequestValues(true)
                )
                manager.loadCompanyAndMenus(this)
            }
        } else if (callId > 0) {
            callManager?.validate(callId)
        } else if (menuId > 0) {
            voicemailReason = intent?.getStringExtra("voicemail_reason")
            deflectedToVoicemail = intent?.getBooleanExtra("deflected_to_voicemail", false) ?: false
            callManager?.createCall(selectedMenuId, voicemailReason, recordingPermissionData)
        } else {
            Logger.warning("Invalid arguments: call id and menu id don't exists")
        }
        super.onStartCommand(intent, flags, startId)
        return Service.START_NOT_STICKY
    }

    /**
     * Voicemail calls are not finished through CallManager. The transport is disconnected and the
     * tracked voicemail id is raised to the current id, so the call's own status updates close it
     * out. Other calls are finished with the given reason. Pending uploads are cleared in every
     * case.
     */
    fun endCall(reason: CallFailReason, detail: String?) {
        val name = reason.name
        Logger.warning("Call ended. Reason: %s Detail: %s", name, detail ?: "Unknown")

        if (callManager?.currentCall?.isVoicemail == true) {
            if (voicemailCallId < callManager?.currentCall!!.id) {
                voicemailCallId = callManager?.currentCall!!.id
            }
            transport?.disconnect()

            // The session is cleared only for the exact detail sent by onEndCommunication, not for
            // other voicemail endings.
            if (!detail.isNullOrEmpty() && detail == "SDK receives disconnect request") {
                SessionManagerUtil.clearSession()
            }

        } else {
            if (callManager != null && callManager?.currentCall != null) {
                callManager?.finishCurrentCall(reason, detail, null)
            }
        }
        uploadRepository.clearAll()
        SmartActionManager.clearPendingUploads()
    }

    override fun getCoBrowseUI(): CoBrowseUI? {
        return callListener?.getCoBrowseUI()
    }

    private var initJob: Job? = null
    private suspend fun checkForCommunication() {
        delay(1000 * 5)
        if (audioManager?.mode == AudioManager.MODE_IN_CALL) {
            endInterruptedVoipCall()
        } else {
            initJob = launchMain {
                checkForCommunication()
            }
        }
    }

    companion object {
        /**
         * Starts the service as a foreground service with a menu id and no call id, so
         * onStartCommand takes the create-call path when menuId is positive.
         */
        fun startCallService(
            context: Activity,
            menuId: Int,
            reason: String?,
            deflectedToVoicemail: Boolean,
        ) {
            val intent = Intent(context, UjetCallService::class.java).apply {
                putExtra("menu_id", menuId)
                putExtra("voicemail_reason", reason)
                putExtra("deflected_to_voicemail", deflectedToVoicemail)
            }
            ContextCompat.startForegroundService(context, intent)
        }
    }
}
