/*
 * Runs an in-app IVR call in the background. onCreate subscribes to call push events and
 * phone-state changes, posts a foreground notification and loads the stored call arguments through
 * a use case. When the arguments arrive, onCallArgsLoaded stores callId, fetches the call and
 * starts a 5-second polling timer. Push events, polling and phone-state changes can each end the
 * call through endCall, which clears the session and stops the service. onDestroy then unregisters
 * every listener and resets the static SmartActionManager and SmartActionResultsDelegate state
 * that onCreate and handleCallUpdate filled.
 */
package co.lorbemex.android.service

import android.annotation.TargetApi
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.lorbemex.android.R
import co.lorbemex.android.UjetRequestListener
import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.EmptyApiCallback
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.lib.TaskCallbackWrapper
import co.lorbemex.android.api.request.VerifiableRequest
import co.lorbemex.android.app.call.inappivr.incall.InAppIvrCallStateListener
import co.lorbemex.android.app.call.inappivr.incall.UjetInAppIvrActivity
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.execute
import co.lorbemex.android.clean.domain.inappivrcall.usecase.GetInAppIvrCallArgs
import co.lorbemex.android.clean.domain.inappivrcall.usecase.InvalidateInAppIvrCallArgs
import co.lorbemex.android.common.TaskCallback
import co.lorbemex.android.common.util.ApplicationUtil
import co.lorbemex.android.common.util.SessionManagerUtil
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.internal.UjetInternal
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.push.inappivrcall.BargedCall
import co.lorbemex.android.push.inappivrcall.CallStatusChanged
import co.lorbemex.android.push.inappivrcall.CallTransferred
import co.lorbemex.android.push.inappivrcall.IVRCallPushEventProvider
import co.lorbemex.android.push.inappivrcall.IVRCallPushEventProviderImpl
import co.lorbemex.android.push.inappivrcall.ParticipantLeft
import co.lorbemex.android.receiver.NetworkConnectionReceiver
import co.lorbemex.android.service.common.MediaUploader
import co.lorbemex.android.service.inappivrcall.InAppIvrCallNotificationManager
import co.lorbemex.android.smartaction.SmartActionListener
import co.lorbemex.android.smartaction.data.VerificationType
import co.lorbemex.android.smartaction.helper.SmartActionResultsDelegate
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.smartaction.manager.VerificationManager
import co.lorbemex.android.smartaction.ui.cobrowse.CoBrowseUI
import java.net.HttpURLConnection
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

/**
 * A background service for handling many things during in-app ivr call.
 */
class UjetInAppIvrCallService : UjetCommunicationService(), SmartActionListener {
    /**
     * Lazy, so the provider is only created if onCreate reaches the push branch, which happens
     * only when push notifications are allowed.
     */
    private val pushEventProvider: IVRCallPushEventProvider by lazy { createPushEventProvider() }
    /**
     * Used only below Android S (API 31); set in onCreate and cleared in onDestroy.
     */
    private var phoneStateListener: PhoneStateListenerDelegate? = null
    /**
     * The API 31+ counterpart of phoneStateListener; only one of the two is ever registered.
     */
    private var callStateListener: CallStateListener? = null
    /**
     * Null when the system service is not a TelephonyManager; every use goes through a null check
     * or safe call.
     */
    private val telephonyManager: TelephonyManager? by lazy {
        getTelephonyManager(
            this
        )
    }

    /**
     * UI-side callbacks for the call screen. Every use is guarded against null, and endCall and
     * onDestroy both clear it after calling onCallEnded, so the listener is notified of the end
     * only once.
     */
    var inAppIvrCallStateListener: InAppIvrCallStateListener? = null

    override fun getCallView(): View? = null

    override fun onCallConnecting() {
        inAppIvrCallStateListener?.showBiometrics()
    }

    /**
     * Marks the call as not rateable before ending it, so the rating state is already cleared when
     * endCall runs.
     */
    override fun onEndCommunication() {
        localRepository.rateRepository!!.setRatePossible(false)
        endCall()
    }

    override fun onCloseSdk() {
        endCall()
    }

    /**
     * Only replaces the in-call notification (NOTIFICATION_ID_INCALL), not the foreground one.
     * Does nothing before onCreate creates the manager or after onDestroy clears it.
     */
    override fun updateNotificationText(contentText: String) {
        if (notificationManager != null) {
            notificationManager!!.showNotification(NOTIFICATION_ID_INCALL, contentText)
        }
    }

    /**
     * Either condition is enough: the app being in the background, or the app in the foreground
     * without UjetInAppIvrActivity running.
     */
    override fun isCallInBackground(): Boolean {
        if (!co.lorbemex.android.common.util.ApplicationUtil.isAppInForeground(this)) {
            return true
        }

        return !UjetInternal.isAnyActivityRunning(UjetInAppIvrActivity::class.java)
    }

    /**
     * stopSelf only requests the stop, so onDestroy runs later. Because the listener is nulled
     * here, onDestroy's own onCallEnded call is skipped.
     */
    fun endCall() {
        Logger.debug("Ended in-app ivr call")
        SessionManagerUtil.clearSession()
        stopSelf()
        if (inAppIvrCallStateListener != null) {
            inAppIvrCallStateListener!!.onCallEnded()
        }
        inAppIvrCallStateListener = null
    }

    override fun onSmartActionEvent(type: String, value: String) {
        // no-op
    }

    override fun onSmartActionCompleted(type: String) {
        // no-op
    }

    /**
     * Both smart-action UI hooks delegate to the call-screen listener and return null while none
     * is set.
     */
    override fun getFragmentManager(): androidx.fragment.app.FragmentManager? =
        inAppIvrCallStateListener?.getHostFragmentManager()

    override fun getCoBrowseUI(): CoBrowseUI? = inAppIvrCallStateListener?.createCoBrowseUI()

    private fun createPushEventProvider(): IVRCallPushEventProvider =
        IVRCallPushEventProviderImpl()

    /**
     * Pre-S phone-state callback; the incoming number is ignored and only the state is forwarded.
     */
    private inner class PhoneStateListenerDelegate : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String) {
            handlePhoneState(state)
        }
    }

    @TargetApi(Build.VERSION_CODES.S)
    private inner class CallStateListener : TelephonyCallback(),
        TelephonyCallback.CallStateListener {
        override fun onCallStateChanged(state: Int) {
            handlePhoneState(state)
        }
    }

    /**
     * Polling task run by updateTimer on the Timer's own thread. It does nothing until
     * onCallArgsLoaded sets a non-zero callId.
     */
    private inner class InAppIvrCallUpdateTask : TimerTask() {
        override fun run() {
            val currentCallId = callId
            if (currentCallId == 0) {
                return
            }

            val taskCallback = object : EmptyApiCallback<Call?>() {
                override fun onResponse(request: HttpRequest, response: ApiResponse<Call?>) {
                    // Non-200 responses and null bodies are ignored, so a failed poll simply waits
                    // for the next tick.
                    if (response.statusCode == HttpURLConnection.HTTP_OK) {
                        val call = response.data as Call?
                        if (call != null) {
                            // Check terminal state
                            val callStatus = call.callStatus
                            if (callStatus != null && callStatus.isTerminal) {
                                endCall()
                            }
                        }
                    }
                }
            }

            apiManager.getCall(callId, taskCallback)
        }
    }

    /**
     * Created in onCreate and nulled in onDestroy.
     */
    private var notificationManager: InAppIvrCallNotificationManager? = null
    /**
     * Zero means no call is loaded yet; set only in onCallArgsLoaded.
     */
    private var callId = 0
    /**
     * Created once by onCallArgsLoaded and cancelled in onDestroy.
     */
    private var updateTimer: Timer? = null

    private var useCaseHandler: UseCaseHandler? = null
    /**
     * Kept from onCreate so onDestroy can invalidate the stored call arguments.
     */
    private var invalidateCallArgs: InvalidateInAppIvrCallArgs? = null

    private var networkReceiver: NetworkConnectionReceiver? = null

    override fun onCreate() {
        super.onCreate()
        // Push-driven refetching and SmartActionManager initialization both depend on push
        // notifications being allowed.
        if (Configuration.getInstance().allowsPushNotifications) {
            lifecycleScope.launch {
                // Collection is tied to the service lifecycle and stops when the service is
                // destroyed.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // Only these four event types trigger a refetch. Each fetched call goes
                    // through handleCallUpdate, the same path as the initial fetch.
                    pushEventProvider.eventFlow.collect { event ->
                        if (event is ParticipantLeft || event is BargedCall
                            || event is CallTransferred || event is CallStatusChanged
                        ) {
                            // Uses the call id carried by the event, which shadows the callId
                            // field.
                            val callId = event.callId
                            val callback = object : TaskCallback<Any> {
                                override fun onTaskSuccess(result: Any?) {
                                    val call = result as Call
                                    handleCallUpdate(call)
                                }

                                // Unlike the initial fetch in onCallArgsLoaded, a failed push
                                // refetch only logs and keeps the call running.
                                override fun onTaskFailure() {
                                    Logger.warning("Failed to get the ongoing call: $callId")
                                }
                            }
                            apiManager.getCall(
                                callId,
                                TaskCallbackWrapper(callback)
                            )
                        }
                    }
                }
            }

            SmartActionManager.initialize(
                this,
                lifecycleScope,
                this,
                mediaUploadListener
            )
        }

        // Phone-state monitoring is skipped entirely when configuration says to ignore
        // READ_PHONE_STATE; onDestroy checks the same flag before unregistering.
        if (!Configuration.getInstance().ignoreReadPhoneStatePermission) {
            // Check phone for state listener
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                callStateListener =
                    CallStateListener()
                // Callbacks are delivered on the main executor, so handlePhoneState runs on the
                // main thread on this path.
                telephonyManager?.registerTelephonyCallback(
                    applicationContext.mainExecutor,
                    callStateListener ?: return
                )
            } else {
                phoneStateListener =
                    PhoneStateListenerDelegate()
                if (telephonyManager != null) {
                    telephonyManager!!.listen(
                        phoneStateListener,
                        PhoneStateListener.LISTEN_CALL_STATE
                    )
                }
            }
        }

        // Any in-call notification left over is cancelled before the foreground notification is
        // posted.
        notificationManager =
            InAppIvrCallNotificationManager(this@UjetInAppIvrCallService)
        notificationManager?.cancelNotification(NOTIFICATION_ID_INCALL)
        // Show the sticky call notification and run as a foreground service
        notificationManager?.let { manager ->
            if (!manager.isForeground) {
                // Ongoing, public notification whose tap target is built for
                // NOTIFICATION_ID_FOREGROUND; its text starts as the connecting string until
                // updateNotificationText replaces the in-call one.
                val notification = manager.createNotificationBuilder("ujet_support_call_channel")
                    .setContentTitle(ApplicationUtil.getAppName(manager.context))
                    .setContentText(manager.context.getString(R.string.ujet_incall_connecting))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setOngoing(true)
                    .setSmallIcon(R.drawable.ujet_ic_call_white_img)
                    .setContentIntent(manager.createContentIntent(NOTIFICATION_ID_FOREGROUND))
                    .setCategory("call")
                    .build()
                // From Android 14 a foreground service type must be passed; the microphone type is
                // declared here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    manager.service.startForeground(
                        NOTIFICATION_ID_FOREGROUND,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                    )
                } else {
                    manager.service.startForeground(NOTIFICATION_ID_FOREGROUND, notification)
                }
                Logger.info("Start InAppIvrCallService as a foreground")
                // The flag prevents a second startForeground and tells onDestroy it must stop the
                // foreground state.
                manager.isForeground = true
            }
        }

        useCaseHandler = Injection.provideUseCaseHandler()

        invalidateCallArgs =
            InvalidateInAppIvrCallArgs(Injection.provideInAppIvrCallRepository(this))

        val getCallArgs =
            GetInAppIvrCallArgs(Injection.provideInAppIvrCallRepository(this))
        // Runs asynchronously and ends in either onCallArgsLoaded or onCallNotFound.
        useCaseHandler?.execute(
            getCallArgs,
            GetInAppIvrCallArgs.RequestValues(),
            ::onCallArgsLoaded,
            ::onCallNotFound
        )

        // Network callback
        networkReceiver = NetworkConnectionReceiver(
            { onNetworkDisconnected() },
            { onNetworkReconnected() }
        )
        // Network loss and recovery show and dismiss the listener's connectivity dialog;
        // unregistered in onDestroy.
        networkReceiver!!.registerCallbacks(this)

        Logger.debug("Initialized in-app ivr call service")
    }

    override fun onDestroy() {
        Logger.debug("Destroyed in-app ivr call service")

        // Cancel update task
        updateTimer?.cancel()
        // Cancelling the timer stops future polls; a request already sent may still answer.
        updateTimer = null

        // Invalidate the args for in-app ivr call
        useCaseHandler?.executeInBackground(
            invalidateCallArgs ?: return,
            InvalidateInAppIvrCallArgs.RequestValues()
        )

        // Unset call from local repository
        localRepository.setCall(null)

        // Reached when the service is destroyed without endCall having run first.
        if (inAppIvrCallStateListener != null) {
            inAppIvrCallStateListener!!.onCallEnded()
        }
        inAppIvrCallStateListener = null

        // Mirrors the registration in onCreate, using the same configuration flag and SDK split.
        if (!Configuration.getInstance().ignoreReadPhoneStatePermission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                telephonyManager?.unregisterTelephonyCallback(callStateListener ?: return)
                callStateListener = null
            } else {
                telephonyManager?.listen(
                    phoneStateListener,
                    PhoneStateListener.LISTEN_NONE
                )
                phoneStateListener = null
            }
        }

        // Cancels the in-call notification and, if the service went foreground, the foreground one
        // too, before leaving the foreground state.
        notificationManager?.let { manager ->
            manager.cancelNotification(NOTIFICATION_ID_INCALL)
            if (manager.isForeground) {
                Logger.verbose("Hide sticky call notification")
                val systemService = manager.context
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                systemService?.cancel(NOTIFICATION_ID_FOREGROUND)
                manager.service.stopForeground(true)
                manager.isForeground = false
            }
        }
        notificationManager = null
        if (networkReceiver != null) {
            networkReceiver!!.unregisterCallbacks(this)
        }
        networkReceiver = null
        // These are static singletons. Resetting them stops them from keeping references to this
        // destroyed service or calling back into it.
        SessionManagerUtil.sessionListener = null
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
     * START_NOT_STICKY stops the system from recreating the service with no call to resume after
     * it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Don't restart the service if it gets killed
        return START_NOT_STICKY
    }

    /**
     * Returns null when the system service is missing or not a TelephonyManager.
     */
    private fun getTelephonyManager(service: UjetInAppIvrCallService): TelephonyManager? {
        val telephonyManager = service.applicationContext
            .getSystemService(Context.TELEPHONY_SERVICE)
        return if (telephonyManager is TelephonyManager) {
            telephonyManager
        } else {
            null
        }
    }

    /**
     * Called when network is disconnected.
     */
    private fun onNetworkDisconnected() {
        Logger.warning("Network disconnected")
        if (inAppIvrCallStateListener != null) {
            inAppIvrCallStateListener!!.showConnectivityDialog()
        }
    }

    /**
     * Called when network is reconnected.
     */
    private fun onNetworkReconnected() {
        Logger.debug("Network reconnected")
        if (inAppIvrCallStateListener != null) {
            inAppIvrCallStateListener!!.dismissConnectivityDialog()
        }
    }

    /**
     * Handle phone call state changes
     */
    private fun handlePhoneState(state: Int) {
        // Only CALL_STATE_IDLE is handled; ringing and off-hook states are ignored.
        when (state) {
            TelephonyManager.CALL_STATE_IDLE -> {
                val audioManager =
                    getSystemService(AUDIO_SERVICE) as? AudioManager
                // The call is treated as finished only when the audio mode is neither
                // MODE_IN_COMMUNICATION nor MODE_IN_CALL. For example, MODE_NORMAL after a phone
                // call goes idle ends it, while MODE_IN_COMMUNICATION keeps it running.
                val isCommunicationModeOn = audioManager?.mode == AudioManager.MODE_IN_COMMUNICATION
                val isMusicModeOn = audioManager?.mode == AudioManager.MODE_IN_CALL
                if (!isCommunicationModeOn && !isMusicModeOn) {
                    // No call or communication is ongoing anymore.
                    Logger.debug("Call ended: No ongoing communications")
                    endCall()
                }
            }
        }
    }

    /**
     * Called when the call is fetched after loading the call id
     * or after a push event.
     *
     * @param call [Call] object
     */
    private fun handleCallUpdate(call: Call) {
        // Check terminal state
        val callStatus = call.callStatus
        // A terminal status ends the call before anything is saved or sent.
        if (callStatus != null && callStatus.isTerminal) {
            endCall()
            return
        }

        // Save the call to local repository for next update
        // if call is changed
        val currentCall = localRepository.call
        // The stored call is replaced only when none is stored or the id differs; a later update
        // with the same id leaves the stored object as it was.
        if (currentCall == null || currentCall.id != call.id) {
            localRepository.setCall(call)
            if (application !is UjetRequestListener) {
                Logger.debug("doesn't have callback")
            }
        }

        // Set smart actions capabilities.
        val manager = VerificationManager(applicationContext)
        // Picks the strongest method the device has: biometrics first, then device credential
        // (keyguard), else none. A device with a PIN but no enrolled biometrics gets KEYGUARD.
        val verificationType = if (manager.isBiometricAvailable()) {
            VerificationType.BIOMETRICS
        } else if (manager.createDeviceCredentialIntent() != null) {
            VerificationType.KEYGUARD
        } else {
            VerificationType.NONE
        }
        // The request only says whether any verification method exists: true for BIOMETRICS or
        // KEYGUARD, false for NONE.
        val verifiableRequest = VerifiableRequest(
            verificationType != VerificationType.NONE
        )
        val api = apiManager
        val builder = HttpRequest.Builder(api.baseUrl, "calls/{callId}/smart_actions", HttpMethod.Post)
            .addBodyParam("callId", call.id)
        builder.setJsonBody(api.serializer.serialize(verifiableRequest))
        builder.addHeader("Content-Type", "application/json; charset=UTF-8")
        val request = builder.build()
        // onResponse calls onIvrCallReady without checking the status code, so the screen is told
        // the call is ready whatever the server answers.
        api.runner.enqueue(request, String::class.java, object : EmptyApiCallback<String>() {
            override fun onResponse(request: HttpRequest, response: ApiResponse<String>) {
                inAppIvrCallStateListener?.onIvrCallReady()
            }
        })

        // Unlike localRepository.setCall, the rate repository is given every update, even when the
        // id is the same.
        localRepository.rateRepository!!.saveCall(call)

        // Runs on every update, including each push-triggered refetch.
        SmartActionManager.start(call)
        if (inAppIvrCallStateListener != null) {
            inAppIvrCallStateListener!!.logAgentNames()
        }
    }

    /**
     * Called when the call arguments are loaded.
     *
     * @param response [GetInAppIvrCallArgs.ResponseValue]
     */
    private fun onCallArgsLoaded(response: GetInAppIvrCallArgs.ResponseValue) {
        val args = response.callArgs
        // Missing arguments or a zero id end the service without any network call.
        if (args == null || args.callId == 0) {
            Logger.warning("Call id not exists")
            SessionManagerUtil.clearSession()
            stopSelf()
            return
        }

        val callId = args.callId
        if (callId == 0) {
            Logger.warning("Call id should be not zero")
            return
        }
        // Set before the timer starts so InAppIvrCallUpdateTask sees a non-zero id on its first
        // run.
        this.callId = callId
        Logger.debug("Set the call id to %d", callId)

        // A failed first fetch ends the call, since no valid call state is available.
        apiManager.getCall(callId, TaskCallbackWrapper(object : TaskCallback<Any> {
            override fun onTaskSuccess(result: Any?) {
                val call = result as Call
                handleCallUpdate(call)
            }

            override fun onTaskFailure() {
                endCall()
            }
        }))

        // Poll the call status every 5 seconds
        if (updateTimer == null) {
            updateTimer = Timer()
            updateTimer!!.schedule(InAppIvrCallUpdateTask(), 0, 5000)
        }
    }

    /**
     * Called when the call arguments are not found.
     */
    private fun onCallNotFound() {
        // Same cleanup as missing arguments: the session is cleared and the service stops itself.
        Logger.warning("In-app IVR call doesn't exist")
        SessionManagerUtil.clearSession()
        stopSelf()
    }

    /**
     * Property initializers run when the object is constructed, so this is already set when
     * onCreate passes it to SmartActionManager.initialize. It only logs counts.
     */
    private val mediaUploadListener =
        object : MediaUploader.MediaUploadListener {
            override fun onUploadFinished(uploadedMedia: Array<MediaFile>, failedMedia: Array<MediaFile>) {
                Logger.verbose(
                    "%d files uploaded, %d files failed",
                    uploadedMedia.size,
                    failedMedia.size
                )
            }

            override fun onUploadsStarted(mediaFiles: Array<MediaFile>) {
                Logger.verbose("Start uploading %d media files", mediaFiles.size)
            }
        }

    companion object {
        /**
         * Two separate ids, so the in-call text notification and the foreground notification can
         * be replaced or cancelled independently.
         */
        private const val NOTIFICATION_ID_INCALL = 10003
        private const val NOTIFICATION_ID_FOREGROUND = 10004
    }
}
