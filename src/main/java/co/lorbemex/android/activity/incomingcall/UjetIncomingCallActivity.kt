/*
 * Full-screen incoming-call activity that implements the view side of the presenter. It shows over
 * the lock screen, keeps the screen on, rings or vibrates according to the ringer mode, and passes
 * the user's answer on. onCreate builds the views and the presenter from the intent's call_id and
 * incoming_call_status. onResume asks the presenter to act on that state, while onNewIntent
 * handles a later accept or decline itself. Accepting closes the task and starts UjetCallService.
 * Declining sends a failed update to the server and then either closes the task or, after the
 * presenter's menu save, opens the schedule time picker. onDestroy unregisters the ringer
 * receiver, stops sound and vibration, and stops the presenter's timeout.
 */
package co.lorbemex.android.activity.incomingcall

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import co.lorbemex.android.R
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.request.CallUpdateRequest
import co.lorbemex.android.app.ActivityHelper
import co.lorbemex.android.clean.domain.menu.usecase.SaveSelectedMenu
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import co.lorbemex.android.common.ui.CircleImageView
import co.lorbemex.android.common.util.RecordingPermissionUtils
import co.lorbemex.android.common.util.WebViewUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.UjetContext
import co.lorbemex.android.data.constant.CallFailReason
import co.lorbemex.android.data.constant.CallStatus
import co.lorbemex.android.data.constant.CallType
import co.lorbemex.android.data.constant.IncomingCallState
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.service.UjetCallService
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.DesignUtil
import java.net.HttpURLConnection

internal class UjetIncomingCallActivity : UjetBaseActivity(), IncomingCallContract.View {
    /**
     * Created at the end of onCreate. The click handlers and onNewIntent go through
     * presenter?.let, so they do nothing while it is null.
     */
    private var presenter: IncomingCallPresenter? = null

    private var agentNameView: TextView? = null
    private var acceptButton: ImageButton? = null
    private var dismissButton: ImageButton? = null

    private var ringtone: Ringtone? = null
    private var vibrator: Vibrator? = null
    /**
     * True from the first handleRingerMode until stopRinging. This holds even in silent mode,
     * where nothing plays, so a later ringer change still starts an alert.
     */
    private var isRinging = false

    /**
     * Restarts the alert in the new mode when the ringer changes while the call rings. For
     * example, switching from normal to vibrate stops the ringtone and starts the vibration
     * pattern. A value of -1 marks a missing extra, which leaves the alert stopped. The broadcast
     * is ignored when nothing is ringing.
     */
    private val ringerChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isRinging) {
                stopRinging()
                val ringerMode =
                    intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE, -1)
                if (ringerMode != -1) {
                    handleRingerMode(ringerMode)
                }
            }
        }
    }

    /**
     * Set from the intent in onCreate and again in onNewIntent; the presenter only receives the
     * onCreate value.
     */
    private var callState: IncomingCallState? = null

    /**
     * Despite the name, true enables the accept and dismiss buttons and false disables them. The
     * presenter passes true once call info is shown, and false before declining or leaving the
     * screen.
     */
    override fun setProgressVisible(progressVisible: Boolean) {
        // Toggle button if needed. No progress will show.
        acceptButton?.isEnabled = progressVisible
        dismissButton?.isEnabled = progressVisible
    }

    /**
     * Called after the presenter's menu save, whether it succeeded or failed. Stops the alert
     * before closing the task, then opens the time picker with no argument.
     */
    override fun finishScreen() {
        setProgressVisible(false)
        stopRinging()

        ActivityHelper.closeTask(this)

        // Move to Time Picker page
        UjetScheduleTimePickerActivity.start(this, null)
    }

    /**
     * When the call has no agent, the name line is removed from the layout.
     */
    override fun showCallAccepted() {
        agentNameView?.visibility = View.GONE
    }

    override fun showCallDeclined() {
        Toast.makeText(
                applicationContext, R.string.ujet_error_call_connect_fail_android, Toast.LENGTH_LONG)
            .show()
    }

    /**
     * Rings once per presenter. A missing AudioManager means no alert, and isRinging then stays
     * false.
     */
    override fun showRingingState() {
        ((getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.ringerMode)
            ?.let(::handleRingerMode)
    }

    override fun showAgentName(name: String) {
        agentNameView?.apply {
            text = name
            visibility = View.VISIBLE
        }
    }

    /**
     * Only records that the recording message was shown; the service is started later, in
     * showCountdown.
     */
    override fun showCallConnecting() {
        RecordingPermissionUtils.markRecordingMessageShown(applicationContext)
    }

    /**
     * Used throughout the presenter and the callbacks to skip view work once the activity is
     * finishing or destroyed.
     */
    override fun isActive(): Boolean {
        return !isFinishing && !isDestroyed
    }

    private fun initViews() {
        val title = findViewById<TextView>(R.id.title)
        title.text = getString(R.string.ujet_incoming_call_title) + "..."
        // Pushes the title below the status bar, because onCreate lays the content edge to edge.
        // The inset top is read once, when the views are set up.
        val layoutParams = title.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin =
            DesignUtil.getSystemBarInsets(title.context).top
        title.layoutParams = layoutParams
        UjetViewStyler.overrideTypeface(style, title)
        UjetViewStyler.stylePrimaryText(style, title)

        val avatar = findViewById<CircleImageView>(R.id.agent_avatar)
        // Only when the style supplies a default avatar are the layout's background and
        // placeholder cleared and replaced by it.
        val avatarDrawable = style.defaultAvatar
        if (avatarDrawable != null) {
            avatar.background = null
            avatar.setImageResource(android.R.color.transparent)
            avatar.setImageDrawable(avatarDrawable)
        }

        var agentName = findViewById<TextView>(R.id.agent_name)
        if (agentName != null) {
            UjetViewStyler.overrideTypeface(style, agentName)
            UjetViewStyler.styleSecondaryText(style, agentName)
        } else {
            agentName = null
        }
        agentNameView = agentName

        // Accept runs the same steps as the CallAccepted state: showCallConnecting, then
        // showCountdown with the presenter's call id.
        acceptButton = findViewById<ImageButton>(R.id.accept_call).apply {
            setOnClickListener {
                presenter?.let { presenter ->
                    if (presenter.view.isActive()) {
                        with(presenter.view) {
                            showCallConnecting()
                            showCountdown(presenter.callId)
                        }
                    }
                }
            }
        }

        // Dismiss sends the same failed/EndUserRejected update as the presenter's CallDeclined
        // branch. It uses the presenter's public members to clear stored state, close the view or
        // save the menu selection.
        dismissButton = findViewById<ImageButton>(R.id.dismiss_call).apply {
            setOnClickListener {
                presenter?.let { presenter ->
                    // Cancel call through server API
                    if (presenter.view.isActive()) {
                        presenter.view.setProgressVisible(false)
                    }
                    val request = CallUpdateRequest(
                            CallStatus.Failed,
                            CallFailReason.EndUserRejected,
                            "The incoming scheduled call is canceled by end user")
                    presenter.apiManager.updateCall(presenter.callId, request, object : ApiCallback<Call> {
                        override fun onResponse(request: HttpRequest, response: ApiResponse<Call>) {
                            // Storage is cleared on any HTTP response, before the status is
                            // checked.
                            presenter.clearCallState()

                            val statusCode = response.statusCode
                            if (statusCode == HttpURLConnection.HTTP_OK) {
                                Logger.info("Succeeded to cancel the scheduled call: ${presenter.callId}")
                                // Response should have a updated Call
                                val data = response.data as Call?
                                        ?: return presenter.hideViewFromCallback()

                                // Save the menu selection result
                                if (data.callType != CallType.Scheduled) {
                                    presenter.hideViewFromCallback()
                                    return
                                }
                                val menuId = data.menuId
                                // For example, menuId 7 on a Scheduled call leads to
                                // saveMenuSelection and then finishScreen, while 0 or below closes
                                // the task instead.
                                if (menuId <= 0) {
                                    return presenter.hideViewFromCallback()
                                }
                                presenter.saveMenuSelection(menuId)
                            } else {
                                presenter.hideViewFromCallback()
                                Logger.info(
                                        "Failed to cancel the scheduled call: ${presenter.callId} with http code: ${response.statusCode}")
                            }
                        }

                        // A network error shows the connect-failure toast and then ends the
                        // screen.
                        override fun onError(request: HttpRequest, e: Throwable) {
                            presenter.clearCallState()

                            if (presenter.view.isActive()) {
                                presenter.view.showCallDeclined()
                                presenter.view.showCallEnded()
                            }

                            Logger.warning(
                                    e, "Failed to cancel the scheduled call: ${presenter.callId} with http code: ${e.message}")
                        }
                    })
                }
            }
        }
    }

    /**
     * Can be called repeatedly. Each call cancels whatever vibration or ringtone is running and
     * clears both references, so the next handleRingerMode starts fresh.
     */
    private fun stopRinging() {
        vibrator?.cancel()
        vibrator = null

        ringtone?.stop()
        ringtone = null

        isRinging = false
    }

    /**
     * Close this screen and start the call service
     */
    override fun showCountdown(callId: Int) {
        // Disables the buttons and silences the alert before closing the task, so no second press
        // or sound follows. The service then receives the id under call_id.
        setProgressVisible(false)
        stopRinging()

        ActivityHelper.closeTask(this)

        val intent = Intent(this, UjetCallService::class.java)
        intent.putExtra("call_id", callId)
        // ContextCompat starts a foreground service on platform versions that require one, and a
        // plain service otherwise.
        ContextCompat.startForegroundService(this, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ujet_activity_incoming_call)

        val root = findViewById<View>(R.id.background)
        root.setBackgroundColor(style.primaryBackgroundColor)

        // Init views
        initViews()

        // Change status bar color
        ActivityHelper.setStatusBarColor2(this, style.colorPrimary)

        // Overlay on top of the keyguard
        ActivityHelper.showOverLockScreen(this)

        // Paired with clearFlags in onDestroy.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Registered here and unregistered in onDestroy, so each instance holds the receiver for
        // its whole life.
        registerReceiver(
                ringerChangedReceiver,
                IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION)
        )

        // Disable back press
        onBackPressedDispatcher.addCallback(this) {}

        // Absent for a ringing call (the push and the call service pass call_id only): the
        // presenter then shows the ringing call.
        callState = intent.getSerializableExtra("incoming_call_status") as? IncomingCallState

        // Dismiss the notification as we are displaying the incoming call screen
        val notificationService =
            getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // The same notification id is canceled again in onNewIntent and onDestroy.
        notificationService?.cancel(100013)

        // Extend content into notification bar and allow background to draw there
        enableEdgeToEdge()
        setupInsetsListener(R.id.background, isEdgeToEdge = true)

        // Light status bar icons
        WindowCompat.getInsetsController(window, window.decorView)
            .isAppearanceLightStatusBars = false

        // Initialize presenter
        val context: UjetContext = Injection.provideUjetContext(this)
        val localRepository: LocalRepository = Injection.provideLocalRepository(applicationContext)
        val apiManager = Injection.provideApiManager(applicationContext)
        val useCaseHandler = Injection.provideUseCaseHandler()
        val menuRepository = Injection.provideMenuRepository(applicationContext)
        val saveSelectedMenu = SaveSelectedMenu(menuRepository)
        // call_id defaults to 0 when absent, which the presenter treats as invalid, closing the
        // screen on the first resume. A null callState selects the presenter's ringing path.
        presenter = IncomingCallPresenter(
                context,
                localRepository,
                apiManager,
                this,
                useCaseHandler,
                saveSelectedMenu,
                intent.getIntExtra("call_id", 0),
                callState)
    }

    /**
     * The order is: drop view references, clear keep-screen-on, unregister the receiver, stop the
     * alert, then stop the presenter's timer before calling super.
     */
    override fun onDestroy() {
        // Free view references
        agentNameView = null
        acceptButton = null
        dismissButton = null

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        unregisterReceiver(ringerChangedReceiver)

        stopRinging()
        presenter?.let { presenter ->
            presenter.isViewDestroyed = true
            // A null token removes every pending post on this handler, including the timeout.
            // isViewDestroyed is also set, so cancelCallByTimeout returns early if it is still
            // reached.
            presenter.timeoutHandler?.removeCallbacksAndMessages(null)
        }

        // Dismiss the incoming call notification
        val notificationService =
            getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationService?.cancel(100013)

        super.onDestroy()
    }

    /**
     * Only warns when WebView is unavailable; the call screen itself carries on.
     */
    override fun setupContent() {
        if (WebViewUtil.isWebViewUnavailable(applicationContext)) {
            Logger.warning("Web view is disabled")
            WebViewUtil.showWebViewError(applicationContext)
        }
    }

    /**
     * The presenter keeps the state it got in onCreate, so a new accept or decline intent is
     * handled here directly. Any other state, or none, does nothing.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        callState = intent.getSerializableExtra("incoming_call_status") as? IncomingCallState

        // Dismiss the notification as we are displaying the incoming call screen
        val notificationService =
            getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationService?.cancel(100013)

        when (callState) {
            // Same steps as the accept button.
            IncomingCallState.CallAccepted -> {
                // Accept the call
                presenter?.let { presenter ->
                    if (presenter.view.isActive()) {
                        with(presenter.view) {
                            showCallConnecting()
                            showCountdown(presenter.callId)
                        }
                    }
                }
            }
            // Same decline flow as the dismiss button and the presenter's CallDeclined branch.
            IncomingCallState.CallDeclined -> {
                // Cancel call through server API
                presenter?.let { presenter ->
                    if (presenter.view.isActive()) {
                        presenter.view.setProgressVisible(false)
                    }
                    val request = CallUpdateRequest(
                            CallStatus.Failed,
                            CallFailReason.EndUserRejected,
                            "The incoming scheduled call is canceled by end user")
                    presenter.apiManager.updateCall(presenter.callId, request, object : ApiCallback<Call> {
                        override fun onResponse(request: HttpRequest, response: ApiResponse<Call>) {
                            presenter.clearCallState()

                            val statusCode = response.statusCode
                            if (statusCode == HttpURLConnection.HTTP_OK) {
                                Logger.info("Succeeded to cancel the scheduled call: ${presenter.callId}")
                                // Response should have a updated Call
                                val data = response.data as Call?
                                        ?: return presenter.hideViewFromCallback()

                                // Save the menu selection result
                                if (data.callType != CallType.Scheduled) {
                                    presenter.hideViewFromCallback()
                                    return
                                }
                                val menuId = data.menuId
                                if (menuId <= 0) {
                                    return presenter.hideViewFromCallback()
                                }
                                presenter.saveMenuSelection(menuId)
                            } else {
                                presenter.hideViewFromCallback()
                                Logger.info(
                                        "Failed to cancel the scheduled call: ${presenter.callId} with http code: ${response.statusCode}")
                            }
                        }

                        override fun onError(request: HttpRequest, e: Throwable) {
                            presenter.clearCallState()

                            if (presenter.view.isActive()) {
                                presenter.view.showCallDeclined()
                                presenter.view.showCallEnded()
                            }

                            Logger.warning(
                                    e, "Failed to cancel the scheduled call: ${presenter.callId} with http code: ${e.message}")
                        }
                    })
                }
            }
            else -> {}
        }
    }

    /**
     * Called on each resume, including the one after onNewIntent, so the presenter's branch for
     * its original state runs again.
     */
    override fun onResume() {
        super.onResume()
        presenter?.resumeState()
    }

    /**
     * NORMAL plays the default ringtone, and VIBRATE starts a repeating pattern. Any other mode,
     * such as silent, starts nothing, yet isRinging is still set so the receiver can react to a
     * later change. Exceptions while playing or vibrating are dropped, and the screen carries on
     * without sound.
     */
    private fun handleRingerMode(ringerMode: Int) {
        when (ringerMode) {
            AudioManager.RINGER_MODE_NORMAL -> try {
                val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                ringtone = RingtoneManager.getRingtone(applicationContext, uri)
                ringtone?.play()
            } catch (e: Exception) {
            }

            // The waveform timings alternate off and on, giving an 800 ms pause then 800 ms of
            // vibration. Repeat index 0 loops from the start until stopRinging cancels it.
            AudioManager.RINGER_MODE_VIBRATE -> vibrator =
                (getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.also {
                    try {
                        it.vibrate(
                            VibrationEffect.createWaveform(
                                longArrayOf(
                                    800,
                                    800
                                ),
                                0
                            )
                        )
                    } catch (e: Exception) {
                    }
                }
        }
        isRinging = true
    }

    /**
     * Closes the task only when the activity is not already finishing, so repeated end signals
     * from callbacks and the timeout close it once.
     */
    override fun showCallEnded() {
        if (!isFinishing) {
            stopRinging()
            ActivityHelper.closeTask(this)
        }
    }

    companion object {
        private val defaultRingerMode = AudioManager.RINGER_MODE_SILENT
    }
}
