/*
 * Hosts the opening screens of the support flow and serves as the view for UjetActivityPresenter.
 * Each show method either pushes a fragment onto this activity's back stack, or finishes the
 * activity and hands off to another activity or a foreground service. onCreate and onNewIntent
 * read a call id from the launch intent, taken from a URI with a nonce or from a PSTN extra. They
 * load it into the Authenticator and pass the parsed values on to the presenter. A notification
 * permission check must set permissionResolved before onResume lets the presenter resume. Back
 * keys, the back callback and the toolbar up arrow are all routed by the tags of the fragments
 * currently shown.
 */
package co.lorbemex.android.activity

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import co.lorbemex.android.R
import co.lorbemex.android.UjetPreferredChannel
import co.lorbemex.android.api.lib.Authenticator
import co.lorbemex.android.app.FragmentHelper
import co.lorbemex.android.app.call.inappivr.incall.UjetInAppIvrActivity
import co.lorbemex.android.app.call.incall.UjetCallActivity
import co.lorbemex.android.app.call.phonenumber.PhoneNumberInputFragment
import co.lorbemex.android.app.call.scheduled.call.UjetScheduledCallActivity
import co.lorbemex.android.app.channel.ChannelFragment
import co.lorbemex.android.app.chat.UjetChatActivity
import co.lorbemex.android.app.confirmation.ConfirmationDialogFragment
import co.lorbemex.android.app.csat.UjetCsatActivity
import co.lorbemex.android.app.loadingstate.ChannelType
import co.lorbemex.android.app.loadingstate.LoadingStateFragment
import co.lorbemex.android.app.survey.UjetSurveyActivity
import co.lorbemex.android.clean.domain.EmptyUseCaseCallback
import co.lorbemex.android.clean.domain.inappivrcall.usecase.InvalidateInAppIvrCallArgs
import co.lorbemex.android.clean.domain.inappivrcall.usecase.SaveInAppIvrCallArgs
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus
import co.lorbemex.android.clean.entity.inappivrcall.InAppIvrCallArgs
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import co.lorbemex.android.clean.presentation.email.EmailFragment
import co.lorbemex.android.clean.presentation.entry.EntryFragment
import co.lorbemex.android.clean.presentation.menu.MenuFragment
import co.lorbemex.android.clean.presentation.psa.PsaFragment
import co.lorbemex.android.clean.presentation.webpage.WebPageFragment
import co.lorbemex.android.common.util.NotificationPermissionUtil
import co.lorbemex.android.common.util.PermissionUtil
import co.lorbemex.android.common.util.ServiceUtil
import co.lorbemex.android.common.util.SessionManagerUtil
import co.lorbemex.android.common.util.VoipAvailability
import co.lorbemex.android.common.util.WebViewUtil
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.constant.CallCreateType
import co.lorbemex.android.extensions.registerOnBackPressedCallback
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.service.UjetCallService
import co.lorbemex.android.service.UjetChatService
import co.lorbemex.android.service.UjetInAppIvrCallService
import java.util.Locale
import java.util.Objects

class UjetActivity : UjetBaseActivity(), UjetActivityContract.View {

    /**
     * Built at the end of onCreate, after parseIntent, because its constructor takes the parsed
     * callId, isDapCall, ivrMode and newCommState; it is null before then, so every use goes
     * through a safe call.
     */
    var presenter: UjetActivityPresenter? = null
    /**
     * Provided in onCreate before intent parsing; parsed nonce and call id are written into it
     * under a lock on the instance, and clearCallUi resets them the same way.
     */
    var authenticator: Authenticator? = null
    /**
     * nonce and callId are set only by parseIntent: a DAP launch sets both, a PSTN launch sets
     * only callId, and every parse clears both first.
     */
    var nonce: String? = null
    var callId: Int? = null
    /**
     * True when the intent carried a data URI, even if its call id was unusable; false for a PSTN
     * call id; null when there was no URI and the parse failed.
     */
    var isDapCall: Boolean? = null
    /**
     * Unlike the other parsed values, ivrMode is not cleared at the start of parseIntent, so it
     * keeps its last value when a new intent lacks the ivr_mode extra.
     */
    var ivrMode: Boolean? = null
    var newCommState: Boolean? = null

    /**
     * Runs its tests from onCreate; onDestroy clears its references to this activity, API manager,
     * executor, web view and callback before dropping it.
     */
    var voipAvailability: VoipAvailability? = null

    /**
     * While false, onResume does not resume the presenter. It becomes true in onCreate when no
     * notification request is needed, on a grant in the code 5 permission branch, or once the
     * settings dialog result is handled.
     */
    var permissionResolved = false

    override fun showMainScreen() {
        FragmentHelper.pushFragment(this, EntryFragment(), "EntryFragment")
    }

    override fun showOnboarding() {
        // Opens phone number entry with the in-app IVR call type; deflection type and scheduled
        // date are stored as explicit null entries.
        val type = CallCreateType.InAppIvrCall

        val args = Bundle()
        args.putString("call_create_type", type.name)
        args.putString("phone_deflection_type", null)
        args.putSerializable("scheduled_date", null)
        val fragment = PhoneNumberInputFragment()
        fragment.arguments = args
        FragmentHelper.pushFragment(this, fragment, "PhoneNumberInputFragment")
    }

    /**
     * True only while the chat service is running and no chat end has been requested.
     */
    override fun isDialogShowing(): Boolean = ServiceUtil.isServiceRunning(
        this@UjetActivity, UjetChatService::class.java)
        && !UjetChatService.isChatEndRequested

    override fun showChatScreen() {
        super.finish()
        overridePendingTransition(0, 0)
        // The chat service is started in the foreground with the preferred-channel flag; after
        // this the service, not an activity, carries the flow.
        val intent = Intent(this@UjetActivity, UjetChatService::class.java)
        intent.putExtra("is_dap_with_preferred_channel_enabled", true)
        ContextCompat.startForegroundService(this, intent)
    }

    override fun showCallScreen() {
        // From API 31, unless configuration ignores it, READ_PHONE_STATE must be granted first.
        // Otherwise it is requested with code 1 and this method returns; the code 1 branch of
        // onRequestPermissionsResult calls it again only on a grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            && !Configuration.getInstance().ignoreReadPhoneStatePermission
            && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                1
            )
            return
        }
        // NEW_TASK with REORDER_TO_FRONT brings an existing in-app IVR activity forward instead of
        // stacking another; this activity then finishes without animation.
        val intent = Intent(this, UjetInAppIvrActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun setLoading(isBotEnabled: Boolean) {
        // Pushes the root menu, id 0, passing the bot flag as faq_status and tagging it with the
        // tag MenuFragment derives for id 0.
        val fragment = MenuFragment()
        val args = Bundle()
        args.putInt("menu_id", 0)
        args.putBoolean("faq_status", isBotEnabled)
        args.putBoolean("fetch_audible_messages", true)
        fragment.arguments = args
        FragmentHelper.pushFragment(this, fragment, MenuFragment.getFragmentTag(0))
    }

    override fun showContactOptions() {
        val fragment = ChannelFragment()
        val args = Bundle()
        args.putBoolean("fetch_menu_details", true)
        fragment.arguments = args
        FragmentHelper.pushFragment(this@UjetActivity, fragment, "ChannelFragment")
    }

    override fun showRating() {
        super.finish()
        overridePendingTransition(0, 0)
        UjetCsatActivity.launch(this@UjetActivity)
    }

    override fun showMenu() {
        // Requests microphone access, plus BLUETOOTH_CONNECT from API 31 where it is a runtime
        // permission, under code 10010; the 10010 branch of onRequestPermissionsResult handles the
        // outcome.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(
            this@UjetActivity,
                arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT),
                10010
            )
        } else {
            ActivityCompat.requestPermissions(
                this@UjetActivity,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                10010
            )
        }
    }

    override fun isChatAvailable(): Boolean = PermissionUtil.hasAudioPermissions(this@UjetActivity)

    override fun showPendingDialog() {
        super.finish()
        overridePendingTransition(0, 0)
        UjetChatActivity.startChatActivity(this@UjetActivity)
    }

    override fun showChatUnavailable() {
        super.finish()
        overridePendingTransition(0, 0)
        // Starts the call service, not the chat service, in the foreground with the
        // preferred-channel flag; the 10010 permission branch also leads here when the preferred
        // channel is call.
        val intent = Intent(this@UjetActivity, UjetCallService::class.java)
        intent.putExtra("is_dap_with_preferred_channel_enabled", true)
        ContextCompat.startForegroundService(this, intent)
    }

    override fun showCallEnded() {
        super.finish()
        overridePendingTransition(0, 0)
        // This activity's launch extras, when present, are forwarded to the scheduled call screen
        // under ujet_activity_extras.
        val intent = Intent(this, UjetScheduledCallActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        if (this@UjetActivity.intent.extras != null) {
            intent.putExtra("ujet_activity_extras", this@UjetActivity.intent.extras)
        }
        startActivity(intent)
    }

    /**
     * Returns true when a usable call id is found. A data URI is tried first:
     * ?call_id=42&nonce=abc sets callId 42, nonce abc and isDapCall true. A missing nonce, a call
     * id of 0 or less, or a non-numeric id (NumberFormatException leaves 0) falls through to PSTN.
     * There, extra pstn_call_id 7 sets callId 7 and isDapCall false, while 0 or no extras returns
     * false.
     */
    fun parseIntent(intent: Intent?): Boolean {
        // Reset first so values from an earlier intent do not survive a failed parse.
        nonce = null
        this.callId = null
        isDapCall = null
        newCommState = null
        if (intent == null) {
            return false
        }
        if (intent.hasExtra("ivr_mode")) {
            ivrMode = intent.getBooleanExtra("ivr_mode", false)
        }

        if (intent.hasExtra("new_comm_state")) {
            newCommState = intent.getBooleanExtra("new_comm_state", false)
        }

        // SCENARIO: DAP
        if (intent.data != null) {
            isDapCall = true
            val uri = intent.data
            val nonce = uri?.getQueryParameter("nonce")
            /** Default value for [callId] if invalid call_id */
            var callId = 0
            try {
                val callIdStr = uri?.getQueryParameter("call_id")
                // A missing call_id parameter also yields 0 and so fails the check below.
                callId = callIdStr?.toInt() ?: DEFAULT_ZERO
            } catch (ignore: NumberFormatException) {
                /* do nothing */
            }
            if (callId > 0 && nonce != null) {
                this.callId = callId
                this.nonce = nonce
                return true
            }
        }

        // SCENARIO: PSTN
        val extras = intent.extras ?: return false
        val callId: Int = extras.getInt("pstn_call_id", DEFAULT_ZERO)
        if (callId <= 0) {
            return false
        }
        this.callId = callId
        isDapCall = false
        return true
    }

    override fun showFaq() {
        super.finish()
        overridePendingTransition(0, 0)

        val intent = Intent(this@UjetActivity, UjetCallActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
    }

    /**
     * A new session starts only when the back stack is empty, as on first launch.
     */
    override fun shouldStartNewSession(): Boolean = supportFragmentManager.backStackEntryCount == 0

    override fun showRedirect(channelType: ChannelType) {
        // onKeyDown looks up the LoadingStateFragment tag and finishes the activity on back
        // instead of popping.
        val fragment = LoadingStateFragment()
        val args = Bundle()
        args.putString("channel_type", channelType.name)
        args.putBoolean("fetch_menu_details", true)
        fragment.arguments = args
        FragmentHelper.pushFragment(
        this@UjetActivity, fragment, "LoadingStateFragment"
        )
    }

    override fun showPsaCall() {
        // The tag PSA Fragment must match the lookup in onKeyDown, which routes back presses to
        // confirmExit.
        FragmentHelper.pushFragment(this, PsaFragment(), "PSA Fragment")
    }

    override fun showCall(callId: Int) {
        // Start VOIP call service
        super.finish()
        overridePendingTransition(0, 0)
        // The call service is started in the foreground with the given call id after this activity
        // finishes.
        val callIntent = Intent(
            this@UjetActivity,
            UjetCallService::class.java
        )
        callIntent.putExtra("call_id", callId)
        ContextCompat.startForegroundService(this, callIntent)
    }

    override fun hideCallControls() {
        val controllerIntent = Intent(this, UjetInAppIvrCallService::class.java)
        stopService(controllerIntent)
    }

    /**
     * Each finish through this override, and each explicit super.finish elsewhere, is followed by
     * overridePendingTransition(0, 0) to suppress the exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Content is set directly in onCreate, so nothing is done here.
     */
    override fun setupContent() {
        /* do nothing */
    }

    override fun isActive(): Boolean = !isFinishing && !isDestroyed

    override fun isEmpty(): Boolean {
        return FragmentHelper.hasNoUjetFragments(this)
    }

    /**
     * Clears the authenticator's nonce and sets its call id to 0 under the same lock used in
     * onCreate and onNewIntent when they are written.
     */
    override fun clearCallUi() {
        authenticator?.apply {
            synchronized(this) {
                nonce = null
                callId = 0
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the toolbar and inset views are looked up by id.
        setContentView(R.layout.ujet_activity_main)

        // Apply window insets for edge-to-edge support - use helper from UjetBaseActivity
        setupInsetsListener(R.id.ujet_main_scroll_view, R.id.toolbar)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Toolbar color comes from the style's primary color; the title is the greeting string
        // upper-cased in the default locale, and updateLocale re-applies it.
        toolbar.setBackgroundColor(style.colorPrimary)
        setSupportActionBar(toolbar)
        var actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            val headerName = getString(R.string.ujet_greeting_navigation_title)
            actionBar.title = headerName.uppercase(Locale.getDefault())
        }
        actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        authenticator = Injection.provideAuthenticator(this)
        // The token is invalidated before nonce and call id are stored, and authenticate runs
        // last, so authentication follows the freshly parsed values. For a PSTN call nonce is
        // null, so the inner block is skipped and only authenticate runs.
        if (parseIntent(intent)) {
            callId?.apply {
                val callId = this

                // invalidate token first, to force re-auth after intent parse
                authenticator?.invalidateAuthToken()

                nonce?.apply {
                    val nonce = this
                    authenticator?.let {
                        synchronized(it) {
                            it.nonce = if (TextUtils.isEmpty(nonce)) null else nonce
                            it.callId = callId
                        }
                    }
                }
                authenticator?.authenticate()
            }
        }

        // Created after parsing so the constructor gets this intent's values;
        // Objects.requireNonNull throws if LocalRepository.getInstance returns null.
        presenter = UjetActivityPresenter(
        this,
        Injection.provideUjetContext(this),
            Objects.requireNonNull<LocalRepository>(
                LocalRepository.getInstance(this, Configuration.getInstance())
            ),
            Injection.provideUseCaseHandler(),
            SaveInAppIvrCallArgs(
                Injection.provideInAppIvrCallRepository(this)
            ),
            InvalidateInAppIvrCallArgs(
                Injection.provideInAppIvrCallRepository(this)
            ),
        GetMenus(
        Injection.provideMenuRepository(this),
        Injection.provideLanguageChooser(this)
        ),
        callId,
        isDapCall,
        ivrMode,
        newCommState
        )

        // Resets the shared web view error flag and clears the session manager instance before the
        // flow starts.
        WebViewUtil.errorShown = false
        SessionManagerUtil.setInstance(null)

        voipAvailability =
            VoipAvailability(
                this,
                Injection.provideApiManager(this),
                Injection.provideAppExecutors().backgroundExecutor
            )
        voipAvailability!!.runTests()

        // Mark Back button as not clicked.
        AccessibilityUtil.isBackButtonClicked = false

        // Decides whether to request the notification permission. A stored status that is missing
        // or empty counts as not asked; only notification_permission_denied skips the request.
        // Example: push allowed, permission missing, status not asked gives a request with
        // permissionResolved left false; status denied lets the UI proceed.
        if (Configuration.getInstance().allowsPushNotifications) {
            if (!PermissionUtil.hasNotificationPermission(this)) {
                // If permission has not been denied, then request permission.
                val sharedPreferences = getSharedPreferences(
                    "co.lorbemex.android.preferences.app.internal_data", MODE_PRIVATE
                )
                var permissionStatus =
                    sharedPreferences.getString("notification_permission_status", "notification_permission_not_asked")
                if (permissionStatus.isNullOrEmpty()) {
                    permissionStatus = "notification_permission_not_asked"
                }
                if (permissionStatus != "notification_permission_denied") {
                    permissionResolved = false
                    PermissionUtil.requestNotificationPermission(this)
                } else {
                    // If the permission has been denied precede the UI.
                    permissionResolved = true
                }
            } else {
                // If permission has been granted precede the UI.
                permissionResolved = true
            }
        } else {
            // Allow the UI if needed.
            permissionResolved = true
        }

        // Register Activity launcher for result
        val activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { data: ActivityResult? -> onActivityResultCallback(data) }
        // registerForActivityResult must be called during onCreate, before the activity starts;
        // the launcher goes to the fragment result listener, which opens notification settings.
        registerResultListener(activityResultLauncher)

        // Handle "Back" button press
        registerOnBackPressedCallback { UjetActivity.handleBackPressed(this@UjetActivity) } // onKeyDown only handles 0-th repeat of back press
    }

    override fun onDestroy() {
        // Breaks the availability check's links to this activity and detaches its web view from
        // any parent, all before super.onDestroy runs.
        if (voipAvailability != null) {
            // Release the references held by the availability check.
            voipAvailability!!.activity = null
            voipAvailability!!.apiManager = null
            voipAvailability!!.executor = null
            val parent = voipAvailability!!.webView?.parent
            if (parent is ViewGroup) {
                parent.removeView(voipAvailability!!.webView)
            }
            voipAvailability!!.webView = null
            voipAvailability!!.callback = null
            // Set the voip availability object to null.
            voipAvailability = null
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back key event is handled, and returning true consumes it. Fragment tags
        // are checked in order: loading state finishes the activity, the email fragment sends
        // through its presenter, PSA calls confirmExit(false), and anything else goes to
        // handleBackNavigation.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            // Mark Back button as clicked.
            AccessibilityUtil.isBackButtonClicked = true
            val fragmentManager = supportFragmentManager
            // Check If Language screen is visible then set IgnoreNextButtonFocus to true
            if (fragmentManager.findFragmentByTag("LanguageFragment") != null) {
                // Ignore next Accessibility Focus on next button.
                AccessibilityUtil.ignoreNextButtonFocus = true
            }
            val emailFragment = fragmentManager.findFragmentByTag("EmailFragment")
            val psaFragment = fragmentManager.findFragmentByTag("PSA Fragment")
            if (fragmentManager.findFragmentByTag("LoadingStateFragment") != null) {
                super.finish()
                overridePendingTransition(0, 0)
            } else if (emailFragment != null) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        (emailFragment as EmailFragment).presenter?.onSendClicked()
                    }
                }
            } else if (psaFragment != null) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> (psaFragment as PsaFragment).confirmExit(false)
                }
            } else {
                handleBackNavigation()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Pops when more than one entry is on the back stack and otherwise finishes, so this method
     * never pops the last fragment and leaves an empty activity. Example: with EntryFragment and
     * MenuFragment it pops to EntryFragment; with only EntryFragment left the activity finishes.
     */
    fun handleBackNavigation() {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount > 1) {
            // Mark Back button as clicked.
            AccessibilityUtil.isBackButtonClicked = true
            // Check If Language screen is visible then set IgnoreNextButtonFocus to true
            if (fragmentManager.findFragmentByTag("LanguageFragment") != null) {
                // Ignore next Accessibility Focus on next button.
                AccessibilityUtil.ignoreNextButtonFocus = true
            }
            fragmentManager.popBackStack()
            return
        }
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // A failed parse returns here, so presenter.welcomeEnabled is updated from ivrMode only
        // for intents with a usable call id.
        if (!parseIntent(intent)) {
            return
        }

        // Same authentication order as onCreate: invalidate the token, store nonce and call id
        // under the lock, then authenticate.
        callId?.apply {
            val callId = this

            // invalidate token first, to force re-auth after intent parse
            authenticator?.invalidateAuthToken()

            nonce?.apply {
                val nonce = this
                authenticator?.let {
                    synchronized(it) {
                        it.nonce = if (TextUtils.isEmpty(nonce)) {
                            null
                        } else {
                            nonce
                        }
                        it.callId = callId
                    }
                }
            }

            authenticator?.authenticate()
            if (isDapCall == null) presenter?.apply {
                ivrCallId = callId
                useCaseHandler.execute(
                    saveIvrCallArgs,
                    SaveInAppIvrCallArgs.RequestValues(InAppIvrCallArgs(callId, false)),
                    EmptyUseCaseCallback()
                )
                if (view.isActive() && !view.isCallScreenShown()) {
                    view.showCallScreen()
                }
            }
            // A successful parse always sets isDapCall, so this block runs every time and saves
            // the args with the parsed DAP flag.
            isDapCall?.apply {
                val isDapCall = this
                presenter?.apply {
                    ivrCallId = callId
                    // Saves the call id and DAP flag through the use case with an empty callback,
                    // then opens the call screen only if this activity is active and the in-app
                    // IVR call service is not already running.
                    useCaseHandler.execute(
                        saveIvrCallArgs,
                        SaveInAppIvrCallArgs.RequestValues(
                            InAppIvrCallArgs(callId, isDapCall)
                        ),
                        EmptyUseCaseCallback()
                    )
                    if (view.isActive() && !view.isCallScreenShown()) {
                        view.showCallScreen()
                    }
                }

            }

        }

        ivrMode?.apply {
            val ivrMode = this
            // The intent's IVR mode flag becomes the presenter's welcome setting.
            presenter?.welcomeEnabled = ivrMode
        }

    }

    override fun onPause() {
        super.onPause()
        // prevent animation during pause
        overridePendingTransition(0, 0)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Codes 1 and 10010 match the requests made by showCallScreen and showMenu; code 5 is the
        // notification branch, and other codes are ignored.
        when(requestCode) {
            1 -> {
                // On a grant the call screen is retried; on a denial nothing changes.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCallScreen()
                }
                return
            }
            5 -> {
                // A denial shows a confirmation dialog whose result returns to
                // onNotificationSettingsResult under key UjetActivity with code 1008, and
                // permissionResolved stays false until then. A grant only sets the flag, and the
                // presenter resumes at the next onResume.
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        // If permission is denied, inform to allow from settings.
                        ConfirmationDialogFragment.newInstance(
                            "UjetActivity",
                            1008,
                            getString(R.string.ujet_permission_push_title),
                            getString(R.string.ujet_permission_push_message),
                            getString(R.string.ujet_support_permission_settings),
                            getString(R.string.ujet_support_permission_proceed)
                        ).show(supportFragmentManager, "Confirmation Dialog Fragment")
                        return
                    } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Required permission has been granted.
                        permissionResolved = true
                        return
                    }
                }
                return
            }
            10010 -> {
                // Without audio permissions the activity shows a toast and finishes. With them,
                // only a preferred channel of call goes further, through showChatUnavailable,
                // which starts the call service.
                if (!PermissionUtil.hasAudioPermissions(this)) {
                    Toast.makeText(
                        this, R.string.ujet_error_ujet_audio_permission_denied_android, Toast.LENGTH_LONG
                    ).show()
                    super.finish()
                    overridePendingTransition(0, 0)
                } else if (presenter != null
                    && presenter?.ujetContext?.preferredChannel
                    == UjetPreferredChannel.UjetPreferredChannelCall
                ) {
                    presenter?.view?.showChatUnavailable()
                }
                return
            }
            else ->           // Continue
                return        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped while a notification request is pending; in that case
        // onNotificationSettingsResult resumes the presenter, or a later onResume does once the
        // flag is set.
        if (permissionResolved) {
            if (presenter != null) {
                presenter?.resumeIfEmpty()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow shares the same back handling as the key and the back callback.
        handleBackNavigation()
        return true
    }

    fun registerResultListener(launcher: ActivityResultLauncher<Intent>) {
        // Listens for fragment results under key UjetActivity, the same key given to the
        // notification confirmation dialog, tied to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "UjetActivity",
            this
        ) { key: String, bundle: Bundle ->
            onNotificationSettingsResult(
            this,
            launcher,
            key,
            bundle
            )
        }
    }

    override fun showFaqSplash() {
        FragmentHelper.pushFragment(
            this,
        WebPageFragment(),
        WebPageFragment.formatTitle()
        )
    }

    /**
     * After a successful locale change the title is re-read so it shows in the new language.
     */
    override fun updateLocale(localeCode: String?): Boolean {
        val updated = super.updateLocale(localeCode)
        if (updated) {
            val actionBar: ActionBar? = supportActionBar
            if (actionBar != null) {
                val headerName = getString(R.string.ujet_greeting_navigation_title)
                actionBar.title = headerName.uppercase(Locale.getDefault())
            }
        }
        return updated
    }

    override fun isCallScreenShown(): Boolean {
        // Checks whether the in-app IVR call service is running; onNewIntent relies on this to
        // avoid reopening the call screen.
        return ServiceUtil.isServiceRunning(this, UjetInAppIvrCallService::class.java)
    }

    override fun isInAppIvrShowing(): Boolean {
        // Checks whether UjetCallService is running.
        return ServiceUtil.isServiceRunning(this, UjetCallService::class.java)
    }

    override fun showSurvey() {
        super.finish()
        overridePendingTransition(0, 0)
        UjetSurveyActivity.start(this@UjetActivity)
    }

    companion object {
        private const val DEFAULT_ZERO = 0

        fun startForNewComm(context: Context) {
            // REORDER_TO_FRONT brings an existing instance forward, where onNewIntent receives the
            // new_comm_state extra; NEW_TASK allows starting from a context that is not an
            // activity.
            val intent = Intent(context, UjetActivity::class.java)
            intent.putExtra("new_comm_state", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            context.startActivity(intent)
        }

        fun startWithIvrMode(context: Context, ivrMode: Boolean) {
            // Uses the same flags; onCreate passes the ivr_mode extra to the presenter at
            // construction.
            val intent = Intent(context, UjetActivity::class.java)
            intent.putExtra("ivr_mode", ivrMode)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            context.startActivity(intent)
        }

        /**
         * Starts this UI with the in-app IVR indication read from the bundle.
         */
        fun startFromBundle(context: Context, bundle: Bundle?) {
            // A null bundle and a missing ivr_mode key both start with false.
            if (bundle != null) {
                startWithIvrMode(context, bundle.getBoolean("ivr_mode", false))
            } else {
                startWithIvrMode(context, false)
            }
        }

        fun handleBackPressed(activity: UjetActivity) {
            // call the same handleBackNavigation function used by onKeyDown
            activity.handleBackNavigation()
        }

        fun onActivityResultCallback(data: ActivityResult?) {
            // Nothing to do with the returned result.
        }

        fun onNotificationSettingsResult(
            activity: UjetActivity,
            activityResultLauncher: ActivityResultLauncher<Intent>,
            key: String,
            bundle: Bundle
        ) {
            // Only results under this activity's key with request code 1008 are handled. With
            // RESULT_OK, the first button opens this app's notification settings, falling back to
            // general settings if no activity handles that action. The second button records the
            // denial through NotificationPermissionUtil. For any result code, permissionResolved
            // then becomes true and the presenter resumes, so the flow continues either way.
            if ("UjetActivity" == key) {
                // Extract request and result codes from bundle.
                val requestCode = bundle.getInt("request_code")
                val resultCode = bundle.getInt("result_code")

                // Check request and result codes.
                if (requestCode == 1008) {
                    if (resultCode == Activity.RESULT_OK) {
                        // Extract clicked button.
                        val okButtonClicked = bundle.getBoolean(
                            "extras_first_button_clicked", false
                        )
                        val cancelButtonClicked = bundle.getBoolean(
                            "extras_second_button_clicked",
                            false
                        )

                        // Open notification settings if ok button clicked.
                        if (okButtonClicked) {
                            // Open permission settings of the app.
                            val intent = Intent()
                            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                            try {
                                activityResultLauncher.launch(intent)
                            } catch (e: ActivityNotFoundException) {
                                // General settings.
                                activityResultLauncher.launch(Intent(Settings.ACTION_SETTINGS))
                            }
                        } else if (cancelButtonClicked) {
                            val context = activity.applicationContext
                            if (context != null) {
                                NotificationPermissionUtil.markNotificationPermissionDenied(context)
                            }
                        }
                    }
                    activity.permissionResolved = true
                    if (activity.presenter != null) {
                        activity.presenter?.resume()
                    }
                }
            }
        }
    }
}
