/*
 * Drives the in-call screen through a fixed lifecycle. onCreate builds the presenter and gives it
 * this fragment as its view and the adapter as its link to the service. onCreateView wires the
 * buttons to the adapter. onResume binds to the call service, and once it connects, the service is
 * stored in the adapter, the presenter becomes its call listener and is started. onStop detaches
 * the listener and unbinds. The presenter then calls the View methods below to update the widgets.
 */
package co.lorbemex.android.app.call.incall

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Chronometer
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import co.lorbemex.android.R
import co.lorbemex.android.app.FragmentHelper
import co.lorbemex.android.app.call.deflection.CallDeflectionDialogFragment
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.app.csat.UjetCsatActivity
import co.lorbemex.android.app.survey.UjetSurveyActivity
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.menu.usecase.GetMenuPath
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenu
import co.lorbemex.android.clean.presentation.email.EmailFragment
import co.lorbemex.android.common.util.RecordingPermissionUtils
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.model.CallDeflection
import co.lorbemex.android.data.model.CallDeflectionType
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.service.UjetBinder
import co.lorbemex.android.service.UjetCallService
import co.lorbemex.android.smartaction.ui.cobrowse.CoBrowseUI
import co.lorbemex.android.smartaction.ui.verification.BiometricsVerification

/**
 * The in-call screen that UjetCallActivity hosts: agent name, call status, duration and wait time,
 * and the mute, speaker, escalate and end buttons. It binds to UjetCallService while shown, hands
 * the presenter to it as the call listener, and reaches the call through a CallServiceAdapter.
 */
internal class InCallFragment : BaseFragment(), InCallContract.View, ServiceConnection {

    /**
     * Stays null if onCreate finds no activity, and then every presenter?. call here does nothing.
     */
    private var presenter: InCallPresenter? = null
    /**
     * Created once and shared with the presenter. Its service is set in onServiceConnected and
     * cleared in onStop and onServiceDisconnected, so calls made through it reach the current
     * service or nothing.
     */
    private val callServiceAdapter = CallServiceAdapter()
    /**
     * Records what bindService returned, so onResume binds only once and onStop unbinds only what
     * was bound.
     */
    private var isBound = false

    /**
     * These widget references are set in onCreateView. Until then the setters below, which all use
     * ?., do nothing.
     */
    private var titleView: TextView? = null
    private var statusView: TextView? = null
    private var messageView: TextView? = null
    private var waitTimeView: TextView? = null
    private var durationView: Chronometer? = null
    private var progressBar: ProgressBar? = null
    private var muteButton: Button? = null
    private var speakerButton: Button? = null
    private var escalateButton: Button? = null
    private var endButton: Button? = null
    private var cobrowseButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity ?: return
        // The presenter gets this fragment as its view and the adapter as its service interactor.
        // The !! throws a NullPointerException if LocalRepository.getInstance returns null.
        presenter = InCallPresenter(
            Injection.provideUjetContext(activity),
            BiometricsVerification(activity, this),
            LocalRepository.getInstance(activity, Configuration.getInstance())!!,
            this,
            Injection.provideApiManager(activity),
            callServiceAdapter,
            Injection.provideUseCaseHandler(),
            GetCompany(Injection.provideCompanyRepository(activity)),
            GetMenuPath(Injection.provideMenuRepository(activity), Injection.provideLanguageChooser(activity)),
            GetMenus(Injection.provideMenuRepository(activity), Injection.provideLanguageChooser(activity)),
            GetSelectedMenu(Injection.provideMenuRepository(activity), Injection.provideLanguageChooser(activity))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.ujet_fragment_in_call, container, false)
        titleView = view.findViewById(R.id.ujet_in_call_title)
        statusView = view.findViewById(R.id.ujet_in_call_status)
        messageView = view.findViewById(R.id.ujet_in_call_message)
        waitTimeView = view.findViewById(R.id.ujet_in_call_wait_time)
        durationView = view.findViewById(R.id.ujet_in_call_duration)
        progressBar = view.findViewById(R.id.ujet_in_call_progress)
        muteButton = view.findViewById<Button>(R.id.ujet_in_call_mute).also {
            // Toggles first, then reads muted back from the service. With no service connected,
            // the button becomes unselected whatever the toggle did.
            it.setOnClickListener { _ -> callServiceAdapter.toggleMute(); it.isSelected = callServiceAdapter.service?.inCallState?.muted == true }
        }
        speakerButton = view.findViewById<Button>(R.id.ujet_in_call_speaker).also {
            it.setOnClickListener { _ -> callServiceAdapter.toggleSpeaker(); it.isSelected = callServiceAdapter.service?.inCallState?.speakerOn == true }
        }
        escalateButton = view.findViewById<Button>(R.id.ujet_in_call_escalate).also {
            it.setOnClickListener { callServiceAdapter.escalateCall() }
        }
        endButton = view.findViewById<Button>(R.id.ujet_in_call_end).also {
            // Passes no cancel reason.
            it.setOnClickListener { callServiceAdapter.cancelCallByUser(null) }
        }
        cobrowseButton = view.findViewById(R.id.ujet_in_call_cobrowse)
        // An error_message argument, if one is given, is shown in the message view as soon as the
        // view exists.
        arguments?.getString("error_message")?.let { showMessage(it) }
        return view
    }

    override fun onResume() {
        super.onResume()
        val context = context ?: return
        if (!isBound) {
            // With flags 0 (no BIND_AUTO_CREATE) this bind does not create the service.
            // onServiceConnected arrives only while UjetCallService is running.
            isBound = context.bindService(Intent(context, UjetCallService::class.java), this, 0)
        }
    }

    override fun onStop() {
        // The listener is cleared before the reference is dropped, because once service is null
        // there is no way left to detach the presenter.
        callServiceAdapter.service?.callListener = null
        callServiceAdapter.service = null
        if (isBound) {
            // The flag is reset before unbinding, so even a failed unbind leaves the next onResume
            // free to bind again.
            isBound = false
            try {
                context?.unbindService(this)
            } catch (e: RuntimeException) {
                Logger.debug("Skip unbind call service")
            }
        }
        super.onStop()
    }

    override fun onDestroy() {
        presenter?.cancelDeflectionTimer()
        super.onDestroy()
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Goes ahead only when the binder is a UjetBinder whose held service is a UjetCallService.
        // In any other case nothing is attached and the presenter is not started.
        val callService = (service as? UjetBinder)?.service?.get() as? UjetCallService ?: return
        callServiceAdapter.service = callService
        // The listener is set before startCallPresenter, so events sent during startup reach the
        // presenter.
        callService.callListener = presenter
        presenter?.startCallPresenter()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Only the adapter's reference is dropped here. The listener on the service is cleared in
        // onStop.
        callServiceAdapter.service = null
    }

    /**
     * Hides the view for null or empty text and shows it otherwise, so setText(view, "") sets it
     * to GONE.
     */
    private fun setText(view: TextView?, text: CharSequence?) {
        view ?: return
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    // InCallContract.View

    override fun isActive(): Boolean = isAdded && activity != null

    override fun clearCallMessage() {
        setText(messageView, null)
    }

    override fun finish() {
        activity?.finish()
    }

    /**
     * Makes a new CoBrowseUI on every call. requireActivity throws IllegalStateException if the
     * fragment is not attached.
     */
    override fun getCoBrowseUi(): CoBrowseUI {
        val activity = requireActivity()
        return CoBrowseUI(
            activity,
            LocalRepository.getInstance(activity, Configuration.getInstance())!!,
            Injection.provideApiManager(activity),
            this
        )
    }

    /**
     * Gives the child manager, so dialogs shown through it belong to this fragment.
     */
    override fun getHostFragmentManager(): FragmentManager = childFragmentManager

    override fun getRecordingPermission(): String? =
        context?.let { RecordingPermissionUtils.getRecordingPermissionStatus(it) }

    /**
     * requireView throws IllegalStateException before onCreateView or after the view is destroyed.
     */
    override fun getRootView(): View = requireView()

    override fun refreshCallControls() {
        updateViews()
    }

    override fun refreshScreen() {
        updateViews()
    }

    override fun refreshWaitTime() {
        // Only hides the wait time and does not recompute it.
        waitTimeView?.visibility = View.GONE
    }

    override fun resumeScreen() {
        updateViews()
    }

    override fun setAvatarUrl(avatarUrl: String) {
        Logger.debug("Agent avatar: $avatarUrl")
    }

    override fun setCallEnabled(enabled: Boolean) {
        endButton?.isEnabled = enabled
    }

    override fun setCoBrowseEnabled(enabled: Boolean) {
        cobrowseButton?.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun setControlsEnabled(enabled: Boolean) {
        muteButton?.isEnabled = enabled
        speakerButton?.isEnabled = enabled
        escalateButton?.isEnabled = enabled
    }

    override fun setLoading(loading: Boolean) {
        progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Loaded means the spinner is hidden, and not loaded means it is shown.
     */
    override fun setMenuLoaded(loaded: Boolean) {
        setLoading(!loaded)
    }

    /**
     * Only mute follows hold. A later updateViews sets mute again from the connection state.
     */
    override fun setOnHold(onHold: Boolean) {
        muteButton?.isEnabled = !onHold
    }

    override fun setRecordingOn(recordingOn: Boolean) {
        // Recording is shown through the status view's activated state.
        statusView?.isActivated = recordingOn
    }

    override fun setTitle(title: String) {
        setText(titleView, title)
        setActionBarTitle(title)
    }

    override fun setVirtualAgentActive(active: Boolean) {
        escalateButton?.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun showBiometricsVerification(biometricsVerification: BiometricsVerification) {
        biometricsVerification.startVerification()
    }

    override fun showCallInProgress() {
        setLoading(false)
    }

    override fun showConflict(message: String) {
        showMessage(message)
    }

    override fun showConnectedState() {
        setLoading(false)
        durationView?.visibility = View.VISIBLE
    }

    override fun showDeflections(waitTime: Int, deflection: CallDeflection) {
        // The fixed key ties the dialog's result to this listener. Calling
        // setFragmentResultListener again with the same key replaces the earlier listener.
        val requestKey = "InCallDeflection"
        val dialog = CallDeflectionDialogFragment()
        dialog.arguments = Bundle().apply {
            putInt(CallDeflectionDialogFragment.ARG_MENU_ID, CallDeflectionDialogFragment.DEFAULT_MENU_ID)
            putParcelable(CallDeflectionDialogFragment.ARG_DEFLECTIONS, deflection)
            putString(CallDeflectionDialogFragment.ARG_REQUEST_KEY, requestKey)
            // The wait time is passed to the dialog under ARG_REQUEST_CODE.
            putInt(CallDeflectionDialogFragment.ARG_REQUEST_CODE, waitTime)
        }
        // A result without a type is ignored. CallDeflectionType.valueOf throws
        // IllegalArgumentException if the type string names no constant.
        childFragmentManager.setFragmentResultListener(requestKey, this) { _, result ->
            val type = result.getString(CallDeflectionDialogFragment.RESULT_TYPE_KEY) ?: return@setFragmentResultListener
            presenter?.selectDeflection(
                result.getInt(CallDeflectionDialogFragment.RESULT_MENU_KEY),
                CallDeflectionType.valueOf(type),
                result.getString(CallDeflectionDialogFragment.RESULT_DATA_KEY)
            )
        }
        dialog.show(childFragmentManager, "CallDeflectionDialogFragment")
    }

    override fun showDialing() {
        setLoading(true)
    }

    override fun showDuration(duration: Int) {
        // Moves the base back by duration seconds, so 90 gives now minus 90000 ms and the
        // chronometer shows 01:30. The 1000L keeps the product a Long.
        durationView?.base = SystemClock.elapsedRealtime() - duration * 1000L
    }

    override fun showEmailDeflection(supportEmail: String?, menuPath: String?) {
        val fragment = EmailFragment()
        fragment.arguments = Bundle().apply {
            putString("customer_email", supportEmail)
            putString("menu_path", menuPath)
            putBoolean("deflected_from_call", true)
        }
        // The email screen is pushed with the support email, the menu path and a flag marking it
        // as deflected from a call.
        FragmentHelper.pushFragment(this, fragment, "EmailFragment")
    }

    override fun showEmailEnhancement() {
        escalateButton?.visibility = View.VISIBLE
    }

    override fun showFailure() {
        showMessage(getString(R.string.ujet_error_call_connect_fail_android))
    }

    override fun showMessage(message: String) {
        setText(messageView, message)
    }

    override fun showNoAgents() {
        setText(statusView, getString(R.string.ujet_error_call_unknown))
    }

    override fun showPhoneDeflection(phoneNumber: String) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call. With
            // no dialer installed, the ActivityNotFoundException is caught, and the activity
            // finishes either way.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
        } catch (e: RuntimeException) {
            Logger.debug("No dialer for the deflection number")
        }
        activity?.finish()
    }

    override fun showRateDialog() {
        val activity = activity ?: return
        // CSAT is launched before this activity finishes.
        UjetCsatActivity.launch(activity)
        activity.finish()
    }

    override fun showRateSuccess() {
        Toast.makeText(requireContext(), R.string.ujet_common_ok, Toast.LENGTH_SHORT).show()
        activity?.finish()
    }

    override fun showRecordingNotice(isRecording: Boolean) {
        setRecordingOn(isRecording)
    }

    override fun showScheduledCall() {
        val activity = activity ?: return
        co.lorbemex.android.activity.incomingcall.UjetScheduleTimePickerActivity.start(activity, null)
        activity.finish()
    }

    override fun showSurveyIfNeeded(): Boolean {
        val activity = activity ?: return false
        val rateRepository = presenter?.localRepository?.rateRepository ?: return false
        // A survey is shown only when the communication exists and surveyEnabled() is true.
        // Otherwise this returns false so the caller can go another way.
        if (rateRepository.communication?.surveyEnabled() != true) {
            return false
        }
        UjetSurveyActivity.start(activity)
        activity.finish()
        return true
    }

    override fun showVoicemail(deflectionId: Int, phoneNumber: String) {
        val activity = activity ?: return
        // The activity finishes before the call service starts with the deflection id and number.
        activity.finish()
        UjetCallService.startCallService(activity, deflectionId, phoneNumber, true)
    }

    override fun showWaitTime(waitTime: Int, message: String?) {
        // A message is shown when given. Otherwise the text is waitTime / 60 by integer division,
        // so 150 shows "2" and 59 shows "0".
        setText(waitTimeView, message ?: (waitTime / 60).toString())
    }

    override fun updateCallState() {
        updateViews()
    }

    override fun updateDuration(elapsedTime: Long) {
        // Unlike showDuration, which takes seconds, elapsedTime is used directly as the
        // chronometer base, a SystemClock.elapsedRealtime timestamp.
        durationView?.base = elapsedTime
        durationView?.start()
    }

    override fun updateViews() {
        // Connected here means only that the adapter holds a service. Mute and speaker follow
        // that, overriding any earlier setOnHold or setControlsEnabled.
        val connected = callServiceAdapter.service != null
        muteButton?.isEnabled = connected
        speakerButton?.isEnabled = connected
    }
}
