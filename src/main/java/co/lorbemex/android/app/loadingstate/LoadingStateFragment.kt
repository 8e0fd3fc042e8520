/*
 * Shows a loading screen while a presenter works out where to send the user, then carries out what
 * the presenter decides: it pushes or replaces fragments, starts the call or chat service, opens
 * email, links or dialogs, and finishes the host activity. onCreate reads the channel type and the
 * menu-fetch flag from the arguments, builds the presenter and registers a fragment-result
 * listener; onResume starts the presenter each time. Dialog answers come back through that
 * listener under KEY_LOADING_STATE_FRAGMENT with request code 1000 or 1007. Permission answers
 * with codes 1 and 2 resume work on the presenter's current menu. channelType picks the layout,
 * titles and menu, and pendingFinish carries an external-link launch over to the next resume.
 */
package co.lorbemex.android.app.loadingstate

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import co.lorbemex.android.R
import co.lorbemex.android.activity.UjetActivity
import co.lorbemex.android.activity.incomingcall.UjetScheduleTimePickerActivity
import co.lorbemex.android.app.FragmentHelper
import co.lorbemex.android.app.call.phonenumber.PhoneNumberInputFragment
import co.lorbemex.android.app.call.scheduled.timepicker.ScheduleTimePickerFragment
import co.lorbemex.android.app.chat.MarkdownUtil
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.app.confirmation.ConfirmationDialogFragment
import co.lorbemex.android.app.error.AlertDialogFragment
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.deflectedevent.usecase.SendDeflectedEvent
import co.lorbemex.android.clean.domain.menu.usecase.GetMenuPath
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenu
import co.lorbemex.android.clean.entity.deflectedevent.DeflectedEventData
import co.lorbemex.android.clean.entity.deflectedevent.DeflectedEventRequest
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import co.lorbemex.android.clean.presentation.email.EmailFragment
import co.lorbemex.android.clean.presentation.message.MessageFragment
import co.lorbemex.android.clean.presentation.psa.PsaFragment
import co.lorbemex.android.common.ui.CircleImageView
import co.lorbemex.android.common.util.ApplicationUtil
import co.lorbemex.android.common.util.EmailUtil
import co.lorbemex.android.common.util.PermissionUtil
import co.lorbemex.android.common.util.RecordingPermissionUtils
import co.lorbemex.android.common.util.VoipAvailability
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.extensions.registerNavigationBarMenu
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.common.util.ServiceUtil
import co.lorbemex.android.service.UjetCallService
import co.lorbemex.android.service.UjetChatService
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.ui.style.UjetViewStyler
import java.util.Locale

/**
 * Also acts as the VoIP availability callback. onFinished runs only after attachVoipCallback has
 * registered this fragment on a UjetActivity.
 */
class LoadingStateFragment : BaseFragment(), LoadingStateContract.View,
    VoipAvailability.VoipAvailabilityCallback {
    /**
     * Stays null when onCreate returns early for lack of an activity, so every use below is
     * null-checked.
     */
    var presenter: LoadingStatePresenter? = null
    /**
     * Set once in onCreate and read by the layout, title, background and menu choices.
     */
    private var channelType: ChannelType? = null
    private var fetchMenuDetails = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // valueOf throws IllegalArgumentException for a string that names no ChannelType constant.
        // A missing argument falls back to ChannelNone, which gets the common layout and titles.
        val channelTypeStr = arguments?.getString("channel_type")
        channelType = if (channelTypeStr != null) {
            ChannelType.valueOf(channelTypeStr)
        } else {
            ChannelType.ChannelNone
        }

        // The elvis covers a null arguments bundle. The value is passed to the presenter as
        // shouldLoadRootMenus.
        fetchMenuDetails = arguments?.getBoolean("fetch_menu_details", false) ?: false

        // Returning here also skips registerResultListener, so dialog results are not received for
        // this instance.
        val activity = activity ?: return

        presenter = LoadingStatePresenter(
            Configuration.getInstance(),
            LocalRepository.getInstance(activity, Configuration.getInstance()),
            apiManager,
            this, ujetContext, Injection.provideUseCaseHandler(),
            getCompany = GetCompany(Injection.provideCompanyRepository(activity)),
            getMenuPath = GetMenuPath(
                Injection.provideMenuRepository(activity),
                Injection.provideLanguageChooser(activity)
            ),
            getMenus = GetMenus(
                Injection.provideMenuRepository(activity),
                Injection.provideLanguageChooser(activity)
            ),
            getSelectedMenu = GetSelectedMenu(
                Injection.provideMenuRepository(activity),
                Injection.provideLanguageChooser(activity)
            ),
            deflectedEventManager = Injection.provideDeflectedEventManager(activity),
            shouldLoadRootMenus = fetchMenuDetails
        )

        // Registered with this fragment as lifecycle owner on parentFragmentManager, the same
        // manager the alert and confirmation dialogs are shown on.
        registerResultListener()
    }

    private fun registerResultListener() {
        parentFragmentManager.setFragmentResultListener(
            KEY_LOADING_STATE_FRAGMENT,
            this
        ) { requestKey, bundle ->
            if (KEY_LOADING_STATE_FRAGMENT != requestKey) {
                return@setFragmentResultListener
            }
            val requestCode = bundle.getInt("request_code")
            val resultCode = bundle.getInt("result_code")
            // The OK button of any connectivity alert (server error, empty menu, call unavailable)
            // closes the activity. This happens only while the presenter's view reports it is
            // active.
            if (requestCode == DIALOG_REQUEST_CONNECTIVITY_ERROR && resultCode == Activity.RESULT_OK) {
                val presenter = this.presenter
                if (presenter != null && presenter.view.isActive) {
                    presenter.view.finish()
                }
            } else if (requestCode == 1007) {
                if (resultCode == Activity.RESULT_OK) {
                    // Yes records "granted" only when the presenter is set to ask the user about
                    // recording, otherwise "not_asked". Either way the voicemail call starts,
                    // reading the menu saved earlier by openMenu.
                    if (bundle.getBoolean("extras_first_button_clicked", false)) {
                        val presenter = this.presenter
                        if (presenter != null && presenter.view.isActive) {
                            val state = if (presenter.isRecordingAskUser) {
                                "recording_permission_granted"
                            } else {
                                "recording_permission_not_asked"
                            }
                            presenter.view.apply {
                                setRecordingPermissionState(state)
                                startVoicemailCall()
                            }
                        }
                    } else if (bundle.getBoolean("extras_second_button_clicked", false)) {
                        val presenter = this.presenter
                        if (presenter != null && presenter.view.isActive) {
                            val state = if (presenter.isRecordingAskUser) {
                                "recording_permission_denied"
                            } else {
                                "recording_permission_not_asked"
                            }
                            presenter.view.apply {
                                setRecordingPermissionState(state)
                                startVoicemailCall()
                            }
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    finish()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Without an activity the permission check cannot run, so the result is dropped.
        val activity = activity ?: return
        // 2: call permission request, 1: recording permission request
        if (requestCode == 2
            && PermissionUtil.hasAudioPermissions(activity)
        ) {
            // Code 2 comes from showPermissionRationale and reroutes the current menu as a
            // temporary redirection. Code 1 comes from onRecordingRequested and hands the current
            // menu back to the presenter. A denied permission or a null current menu leaves the
            // screen as it is.
            presenter?.let { presenter ->
                presenter.currentMenu?.let { menu ->
                    presenter.routeToChannel(menu.id, "temporary_redirection")
                }
            }
        } else if (requestCode == 1
            && PermissionUtil.hasAudioPermissions(activity)
        ) {
            presenter?.let {
                it.currentMenu?.let { menu ->
                    it.handleMenu(menu)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only call and chat have their own layouts; email, website, voicemail and ChannelNone
        // share the common one.
        val layoutId = when {
            channelType === ChannelType.ChannelCall -> {
                R.layout.ujet_fragment_loading_state_call
            }
            channelType === ChannelType.ChannelChat -> {
                R.layout.ujet_fragment_loading_state_chat
            }
            else -> {
                R.layout.ujet_fragment_loading_state_common
            }
        }
        val rootView = inflater.inflate(layoutId, container, false)

        val agentAvatar = rootView.findViewById<CircleImageView>(R.id.agent_avatar)

        // Applies only when the style has a default avatar and the inflated layout contains
        // agent_avatar. The background and image are cleared first so the layout's own avatar does
        // not show behind the styled drawable.
        if (ujetStyle.defaultAvatar != null && agentAvatar != null) {
            agentAvatar.background = null
            agentAvatar.setImageResource(android.R.color.transparent)
            agentAvatar.setImageDrawable(ujetStyle.defaultAvatar)
        }

        val titleTv = rootView.findViewById<TextView>(R.id.title)
        // Some layouts have no title view. Email and website get their own loading text; every
        // other channel uses the common text.
        if (titleTv != null) {
            val titleRes = when (channelType) {
                ChannelType.ChannelEmail -> {
                    R.string.ujet_loading_state_email
                }
                ChannelType.ChannelRedirectionWebsite -> {
                    R.string.ujet_loading_state_website
                }
                else -> {
                    R.string.ujet_loading_state_common
                }
            }
            titleTv.text = getString(titleRes)
            UjetViewStyler.overrideTypeface(ujetStyle, titleTv)
            UjetViewStyler.stylePrimaryText(ujetStyle, titleTv)
        }

        // Chat, website and email use the plain primary background colour; call, voicemail and
        // ChannelNone go through the shared fragment background styling.
        if (channelType === ChannelType.ChannelChat
            || channelType === ChannelType.ChannelRedirectionWebsite
            || channelType === ChannelType.ChannelEmail
        ) {
            rootView.setBackgroundColor(ujetStyle.primaryBackgroundColor)
        } else {
            UjetViewStyler.styleFragmentBackground(ujetStyle, rootView)
        }

        // Action-bar title, separate from the in-layout title above. Voicemail shares the call
        // title, and website and ChannelNone fall back to the support title.
        val titleRes = when {
            channelType === ChannelType.ChannelChat -> {
                R.string.ujet_chat_title
            }
            channelType === ChannelType.ChannelCall || channelType === ChannelType.ChannelVoiceMail -> {
                R.string.ujet_common_call
            }
            channelType === ChannelType.ChannelEmail -> {
                R.string.ujet_channel_menu_email
            }
            else -> {
                R.string.ujet_common_support
            }
        }

        // Uppercased with the device's default locale. The cast quietly skips this when the host
        // is not a UjetBaseActivity.
        if (isAdded) {
            (activity as? UjetBaseActivity)?.supportActionBar?.title =
                getString(titleRes).uppercase(Locale.getDefault())
            (activity as? UjetBaseActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // Chat gets the chat menu, and its first item is disabled after one tap (see
        // onMenuItemClicked). Every other channel gets the exit menu, whose exit item finishes the
        // activity.
        registerNavigationBarMenu(
            menuResId = if (channelType == ChannelType.ChannelChat) R.menu.ujet_menu_chat else R.menu.ujet_menu_exit,
            firstItemCallback = { onMenuItemClicked(this, it) },
            itemSelectedCallback = { handleExitMenu(this, it) }
        )

        return rootView
    }

    override fun onResume() {
        super.onResume()

        // pendingFinish is set only by openExternalLink after a browser or handler was launched.
        // Coming back from it closes the activity instead of restarting the presenter.
        if (pendingFinish) {
            finish()
            return
        }

        val ujetActivity = activity as? UjetBaseActivity
        // Paired with the hide in onPause, so the action bar is visible only while a call-channel
        // loading screen is resumed.
        if (channelType == ChannelType.ChannelCall && ujetActivity != null && ujetActivity.supportActionBar != null) {
            ujetActivity.supportActionBar?.show()
        }

        // start runs on every resume, not just the first, so the presenter's loading is repeated
        // after each return to this screen.
        presenter?.start()
    }

    /**
     * Stays false until an external link opens; it is never reset because the next resume finishes
     * the activity.
     */
    private var pendingFinish = false

    /**
     * The activity is finished immediately after the viewer intent is started, so the user does
     * not come back to this screen.
     */
    override fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        finish()
    }

    override fun onPause() {
        val ujetActivity = activity as? UjetBaseActivity
        if (channelType == ChannelType.ChannelCall && ujetActivity != null && ujetActivity.supportActionBar != null) {
            ujetActivity.supportActionBar?.hide()
        }
        super.onPause()
    }

    /**
     * Without this registration onFinished is never called. It is a no-op when the host is not a
     * UjetActivity or has no voipAvailability.
     */
    override fun attachVoipCallback() {
        (activity as? UjetActivity)?.voipAvailability?.callback = this
    }

    /**
     * Runs when the VoIP test finishes. If a call is not possible within the presenter's
     * fallbackNumberSensitivity wait, the user sees the unavailable alert, or VoIP is swapped for
     * a phone channel when number sensitivity is set. Otherwise any pre-session smart action is
     * configured before the instant call starts for the current menu.
     */
    override fun onFinished() {
        with(presenter) {
            if (this == null || !view.isActive) {
                return
            }
            if (!view.isCallAvailable(fallbackNumberSensitivity)) {
                if (!hasNumberSensitivity) {
                    view.showCallUnavailable()
                    return
                }

                // Nothing is substituted when there is no current menu, no channels, or no
                // channels available for the company.
                currentMenu?.channels?.getAvailableChannels(company)?.let { forCompany ->
                    substituteVoipWithPstn(forCompany)
                }
            } else {
                currentMenu?.let { menu ->
                    val voiceCallChannel = menu.channels?.voiceCallChannel
                    // The non-null assertion throws if the current menu has no SDK menu setting,
                    // so the presenter's current menu must carry one on this path.
                    val sdkMenuSetting = menu.sdkMenuSetting!!
                    val setting = sdkMenuSetting.preSessionSmartActionSetting
                    if (setting != null) {
                        SmartActionManager.initialize(setting)
                        SmartActionManager.applyPreSessionSettings(setting)
                        // Initialization and pre-session settings are applied before the flags are
                        // set. hasSmartAction records whether this menu and its voice channel
                        // qualify, before startInstantCall reads the presenter's state.
                        SmartActionManager.dialogShowing = setting.isSkipEnabled()
                        hasSmartAction = setting.isEligible(menu, voiceCallChannel)
                    }
                    startInstantCall(menu)
                }
            }
        }
    }

    /**
     * Counts the activities that can handle an ACTION_SEND intent of type message/rfc822. A
     * detached fragment reports no email client.
     */
    override fun hasEmailClient(): Boolean {
        val activity = activity ?: return false

        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "message/rfc822"
        val resolveInfo = activity.packageManager.queryIntentActivities(emailIntent, 0)
        return resolveInfo.size > 0
    }

    /**
     * Both this and hasRecordingPermission test audio permissions, and both are false while
     * detached; isReady below follows the same value.
     */
    override fun hasPermission(): Boolean =
        activity != null && PermissionUtil.hasAudioPermissions(requireActivity())

    override fun hasRecordingPermission(): Boolean =
        activity != null && PermissionUtil.hasAudioPermissions(requireActivity())

    override val isReady: Boolean
        get() = hasPermission()

    /**
     * Checks whether UjetCallService is running. It is false while detached.
     */
    override val isCallActive: Boolean
        get() = activity?.let { ServiceUtil.isServiceRunning(it, UjetCallService::class.java) } ?: false

    // No screen here shows the menu path or the temporary-redirect prompt itself: the presenter
    // takes its fallbacks (menu name, routed redirect) when these are off.
    override val isMenuPathAvailable: Boolean
        get() = true

    override val isTemporaryRedirectSupported: Boolean
        get() = true

    /**
     * Uses the connectivity alert, so pressing OK closes the activity through the result listener.
     */
    override fun showError() {
        showConnectivityAlert(getString(R.string.ujet_error_server))
    }

    /**
     * Does nothing when the presenter has no current menu.
     */
    override fun showTwilioCall() {
        presenter?.currentMenu?.let { presenter?.startInstantCall(it) }
    }

    override fun showNoMenuPath() {
        showError()
    }

    /**
     * Same routing as the granted call-permission path in onRequestPermissionsResult.
     */
    override fun showTemporaryRedirectPrompt() {
        presenter?.currentMenu?.let { presenter?.routeToChannel(it.id, "temporary_redirection") }
    }

    /**
     * Events are only written to the debug log and not sent anywhere.
     */
    override fun trackEvent(event: String) {
        Logger.debug("Loading state event: %s", event)
    }

    override fun finish() {
        activity?.finish()
    }

    override fun openChannel(type: ChannelType, menuId: Int) {
        val fragment = PsaFragment.newInstance(type, menuId)
        FragmentHelper.pushFragment(this, fragment, "PSA Fragment")
    }

    /**
     * Replaces this fragment instead of pushing on top of it. The message screen gets a null title
     * and only the message text.
     */
    override fun showMessage(message: String) {
        val fragment = MessageFragment()
        val args = Bundle()
        args.putString("title", null)
        args.putString("message", message)
        fragment.arguments = args

        FragmentHelper.replaceFragment(this, fragment, "MessageFragment")
    }

    /**
     * Empty and disabled menus reuse the connectivity alert, so OK closes the activity.
     */
    override fun showEmptyMenu() {
        val message = getString(R.string.ujet_menu_disabled)
        showConnectivityAlert(message)
    }

    override fun showCallUnavailable() {
        val message = getString(R.string.ujet_error_insufficient_data_connectivity)
        showConnectivityAlert(message)
    }

    /**
     * The intent is read before finish so the same launch intent, extras included, starts a fresh
     * instance.
     */
    override fun restartActivity() {
        val activity = activity ?: return
        val intent = activity.intent
        activity.finish()
        startActivity(intent)
    }

    /**
     * The activity is finished before the chat service is started as a foreground service for the
     * chosen menu. The activity is still usable as a Context for that call.
     */
    override fun openChat(menuId: Int) {
        val activity = activity
        if (activity == null || !isAdded) {
            return
        }
        activity.finish()
        val intent = Intent(activity, UjetChatService::class.java)
        intent.putExtra("menu_id", menuId)
        ContextCompat.startForegroundService(activity, intent)
    }

    /**
     * Shows a dialog with error message
     *
     * @param message server error message
     */
    private fun showConnectivityAlert(message: String) {
        // parentFragmentManager throws when the fragment is not attached, so the alert is skipped
        // while detached.
        if (!isAdded) return

        // The dialog reports back under KEY_LOADING_STATE_FRAGMENT with request code 1000, which
        // the result listener turns into finish on OK.
        AlertDialogFragment
            .newInstance(
                KEY_LOADING_STATE_FRAGMENT,
                DIALOG_REQUEST_CONNECTIVITY_ERROR,
                message,
                true
            )
            .show(parentFragmentManager, "AlertDialogFragment")
    }

    /**
     * Sends up to two events before showing the in-app email screen. A deflected event goes out
     * only for a non-empty deflection type, and an email-selected event goes out whenever the
     * manager has a language and a positive menu id. The EmailFragment is pushed even when no
     * events were sent or the fragment is detached.
     */
    override fun showEnhancedEmail(customerEmail: String, emailDeflectionType: String?) {
        val activity = activity

        if (activity != null && isAdded) {
            if (!emailDeflectionType.isNullOrEmpty()) {
                val deflectedEventManager =
                    Injection.provideDeflectedEventManager(activity)
                // Settings are loaded before language and menuId are read; a null language or a
                // menuId of 0 or less skips the event.
                deflectedEventManager.loadSettings()
                val language = deflectedEventManager.language
                if (language != null) {
                    val menuId = deflectedEventManager.menuId
                    if (menuId > 0) {
                        deflectedEventManager.dispatchRequest(
                            SendDeflectedEvent.RequestValues(
                                DeflectedEventRequest.of(
                                    DeflectedEventData.createEmailDeflectedEvent(
                                        language,
                                        emailDeflectionType,
                                        customerEmail,
                                        menuId
                                    )
                                )
                            )
                        )
                    }
                }
            }

            // A second manager is obtained and reloaded for the email-selected event. That event
            // also carries the company flag and the possibly null deflection type.
            val deflectedEventManager =
                Injection.provideDeflectedEventManager(activity)
            deflectedEventManager.loadSettings()
            val language = deflectedEventManager.language
            if (language != null) {
                val menuId = deflectedEventManager.menuId
                if (menuId > 0) {
                    val companyFlag = deflectedEventManager.companyFlag
                    deflectedEventManager.dispatchRequest(
                        SendDeflectedEvent.RequestValues(
                            DeflectedEventRequest.of(
                                DeflectedEventData.createEmailSelectedEvent(
                                    language,
                                    menuId,
                                    customerEmail,
                                    emailDeflectionType,
                                    companyFlag
                                )
                            )
                        )
                    )
                }
            }
        }

        // Marked as not deflected from a call. The deflection type may be null, in which case
        // putString stores null.
        val fragment = EmailFragment()
        val args = Bundle()
        args.putString("customer_email", customerEmail)
        args.putString("email_deflection_type", emailDeflectionType)
        args.putBoolean("deflected_from_call", false)
        fragment.arguments = args

        FragmentHelper.pushFragment(this, fragment, "EmailFragment")
    }

    /**
     * Reports true when the host is not a UjetActivity or has no availability checker, so the
     * presenter does not wait on a test that cannot run.
     */
    override fun isVoipAvailable(): Boolean {
        return (activity as? UjetActivity)?.voipAvailability?.testFinished ?: true
    }

    /**
     * Sends the same deflected and email-selected events as showEnhancedEmail, then finishes the
     * activity and hands off to an external email app instead of an in-app screen.
     */
    override fun showEmailChannel(
        customerEmail: String,
        orgName: String,
        emailDeflectionType: String?
    ) {
        // With no activity nothing runs, neither the events nor the email hand-off.
        val activity = activity ?: return

        val eventActivity = this.activity
        if (eventActivity != null && isAdded) {
            if (!emailDeflectionType.isNullOrEmpty()) {
                val deflectedEventManager =
                    Injection.provideDeflectedEventManager(eventActivity)
                deflectedEventManager.loadSettings()
                val language = deflectedEventManager.language
                if (language != null) {
                    val menuId = deflectedEventManager.menuId
                    if (menuId > 0) {
                        deflectedEventManager.dispatchRequest(
                            SendDeflectedEvent.RequestValues(
                                DeflectedEventRequest.of(
                                    DeflectedEventData.createEmailDeflectedEvent(
                                        language,
                                        emailDeflectionType,
                                        customerEmail,
                                        menuId
                                    )
                                )
                            )
                        )
                    }
                }
            }

            val deflectedEventManager =
                Injection.provideDeflectedEventManager(eventActivity)
            deflectedEventManager.loadSettings()
            val language = deflectedEventManager.language
            if (language != null) {
                val menuId = deflectedEventManager.menuId
                if (menuId > 0) {
                    val companyFlag = deflectedEventManager.companyFlag
                    deflectedEventManager.dispatchRequest(
                        SendDeflectedEvent.RequestValues(
                            DeflectedEventRequest.of(
                                DeflectedEventData.createEmailSelectedEvent(
                                    language,
                                    menuId,
                                    customerEmail,
                                    emailDeflectionType,
                                    companyFlag
                                )
                            )
                        )
                    )
                }
            }
        }

        activity.finish()
        // The organisation name is wrapped in brackets before it goes into the subject template,
        // for example "Support" becomes "[Support]".
        val subject = getString(R.string.ujet_email_subject, String.format("[%s]", orgName))
        EmailUtil.sendEmail(activity, customerEmail, subject)
    }

    /**
     * Request code 1 is answered in onRequestPermissionsResult by handing the current menu back to
     * the presenter.
     */
    override fun onRecordingRequested() {
        PermissionUtil.requestAudioPermissions(
            fragment = this,
            requestCode = 1
        )
    }

    /**
     * Request code 2 is answered in onRequestPermissionsResult by routing the current menu as a
     * temporary redirection.
     */
    override fun showPermissionRationale() {
        PermissionUtil.requestAudioPermissions(
            fragment = this,
            requestCode = 2
        )
    }

    /**
     * Starts the call using the menu id and voicemail reason that openMenu saved in the recording
     * preferences, not values passed in. It is reached from the consent dialog after the recording
     * state has been stored.
     */
    override fun startVoicemailCall() {
        val activity = activity

        if (activity == null || !isAdded) {
            return
        }

        val savedPreferences = RecordingPermissionUtils.getRecordingPreferences(
            activity.applicationContext
        )
        // Int.MIN_VALUE marks that no menu id was saved; it is passed to the call service
        // unchanged.
        val menuId = savedPreferences.getInt("menu_id", Int.MIN_VALUE)
        val voiceMailReason = savedPreferences.getString("voice_mail_reason", null)

        val voipActivity = this.activity

        if (voipActivity == null || !isAdded) {
            return
        }

        // The activity is finished first; it still serves as the Context for the event and the
        // service start below.
        voipActivity.finish()

        // A voicemail event goes out only for a non-empty reason. A null or empty reason skips the
        // event but still starts the call.
        voiceMailReason?.let {
            if (it.isNotEmpty()) {
                Injection.provideDeflectedEventManager(voipActivity)
                    .sendBasicEvent(
                        voiceMailReason,
                        "voicemail"
                    )
            }
        }

        UjetCallService.startCallService(
            voipActivity,
            menuId,
            voiceMailReason,
            false
        )
    }

    /**
     * Only stores the menu id and reason for a later startVoicemailCall and shows nothing itself.
     * Nothing is stored while detached.
     */
    override fun openMenu(
        menuId: Int,
        voiceMailReason: String?
    ) {

        val activity = activity

        if (activity == null || !isAdded) {
            return
        }

        RecordingPermissionUtils.saveMenuIdAndReason(
            menuId = menuId,
            voiceMailReason = voiceMailReason,
            context = activity.applicationContext
        )
    }

    /**
     * Called by the consent-dialog listener just before startVoicemailCall, so the saved state
     * matches the user's answer.
     */
    override fun setRecordingPermissionState(state: String) {

        val activity = activity

        if (activity == null || !isAdded) {
            return
        }

        RecordingPermissionUtils.saveRecordingPermissionStatus(
            status = state,
            context = activity.applicationContext
        )
    }

    /**
     * The description is filled with the app name and turned from HTML into plain text. Yes and No
     * become the first and second buttons that the listener reads under request code 1007.
     */
    override fun showRecordingConsentDialog() {
        val activity = activity
        if (activity == null || !isAdded) {
            return
        }

        val message =
            MarkdownUtil.fromHtml(
                getString(R.string.ujet_ask_to_record_description, ApplicationUtil.getAppName(activity.applicationContext))
            ).toString()

        ConfirmationDialogFragment
            .newInstance(
                requestKey = KEY_LOADING_STATE_FRAGMENT,
                requestCode = 1007,
                title = getString(R.string.ujet_channel_title),
                message = message,
                firstButton = getString(R.string.ujet_common_yes),
                secondButton = getString(R.string.ujet_common_no)
            )
            .show(
                parentFragmentManager,
                "Confirmation Dialog Fragment"
            )
    }

    override fun showNoEmailClientError() {
        Toast.makeText(activity, R.string.ujet_error_no_email_client, Toast.LENGTH_LONG)
            .show()
    }

    /**
     * Shows the email channel through the smart-action screen, passing the email and the possibly
     * null deflection type as arguments.
     */
    override fun showEmailWithSmartAction(email: String, emailDeflectionType: String?) {
        val fragment = PsaFragment()
        val args = Bundle()
        args.putString("psa_channel_type", "ChannelEmail")
        args.putString("psa_email", email)
        args.putString("psa_deflection_type", emailDeflectionType)
        fragment.arguments = args
        FragmentHelper.pushFragment(this, fragment, "PSA Fragment")
    }

    /**
     * With a non-empty deflection type a basic "scheduled_call" event is sent first; the null
     * phone number forces the basic-event path. When the flag is on, the activity is finished and
     * the time picker opens as its own activity; otherwise it is pushed as a fragment here.
     */
    override fun showScheduledCall(isFlagEnabled: Boolean, emailDeflectionType: String?) {
        if (!emailDeflectionType.isNullOrEmpty()) {
            sendDeflectionEvent(emailDeflectionType, "scheduled_call", null)
        }

        if (isFlagEnabled) {
            val activity = activity ?: return
            if (!isAdded) return
            activity.finish()
            UjetScheduleTimePickerActivity.start(
                activity,
                emailDeflectionType
            )
        } else {
            val args = Bundle()
            args.putString(
                "schedule_call_deflection_type",
                emailDeflectionType
            )

            val fragment = ScheduleTimePickerFragment()
            fragment.arguments = args

            FragmentHelper.pushFragment(this, fragment, "ScheduleTimePickerFragment")
        }
    }

    /**
     * The event is always sent. A non-empty phone number makes it an over-capacity call event,
     * otherwise a basic event carrying the deflection type. The phone-number screen is then pushed
     * with the same values.
     */
    override fun showPhoneCall(
        phoneNumber: String?,
        isFlagEnabled: Boolean,
        customerPhoneDeflectionType: String?
    ) {
        sendDeflectionEvent(customerPhoneDeflectionType, "phone", phoneNumber)
        FragmentHelper.pushFragment(
            this,
            PhoneNumberInputFragment.newInstance(
                phoneNumber,
                isFlagEnabled,
                customerPhoneDeflectionType
            ),
            "PhoneNumberInputFragment"
        )
    }

    /**
     * The redirect event is sent before startActivity, so it goes out even when no app can open
     * the URL. pendingFinish is set only after a successful launch; on failure a toast is shown
     * and the loading screen stays.
     */
    override fun openExternalLink(url: String, deflectionType: String?) {
        val activity = activity

        if (activity == null || !isAdded) {
            return
        }

        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            Injection.provideDeflectedEventManager(activity)
                .sendRedirect("url", url)

            startActivity(intent)
            pendingFinish = true
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.ujet_invalid_url_message, Toast.LENGTH_LONG)
                .show()
            Logger.debug("Invalid url configured in external deflection link")
        }
    }

    /**
     * Same flow as showPhoneCall with a fixed "manual_redirection" type and the flag off.
     */
    override fun dialNumber(phoneNumber: String?) {
        sendDeflectionEvent("manual_redirection", "phone", phoneNumber)
        FragmentHelper.pushFragment(
            this,
            PhoneNumberInputFragment.newInstance(phoneNumber, false, "manual_redirection"),
            "PhoneNumberInputFragment"
        )
    }

    /**
     * Unlike openMenu, this does not save anything; it finishes the activity and starts the call
     * service at once with the given menu and reason.
     */
    override fun showMenu(
        menuId: Int,
        voiceMailReason: String?
    ) {
        val activity = activity

        if (activity == null || !isAdded) {
            return
        }

        activity.finish()

        voiceMailReason?.let {
            if (it.isNotEmpty()) {
                Injection.provideDeflectedEventManager(activity)
                    .sendBasicEvent(
                        voiceMailReason,
                        "voicemail"
                    )
            }
        }

        UjetCallService.startCallService(
            activity,
            menuId,
            voiceMailReason,
            false
        )
    }

    /**
     * The phone number picks the event. For example, dialNumber("555") sends
     * sendCallEvent("over_capacity", "phone", "555") and ignores the deflection type.
     * showScheduledCall with type "x" sends sendBasicEvent("x", "scheduled_call"). Nothing is sent
     * while detached.
     */
    private fun sendDeflectionEvent(
        customerPhoneDeflectionType: String?,
        flagName: String,
        phoneNumber: String?
    ) {
        val activity = activity

        if (activity == null || !isAdded) {
            return
        }

        if (!phoneNumber.isNullOrEmpty()) {
            Injection.provideDeflectedEventManager(activity)
                .sendCallEvent(
                    "over_capacity",
                    flagName,
                    phoneNumber
                )
        } else {
            Injection.provideDeflectedEventManager(activity)
                .sendBasicEvent(customerPhoneDeflectionType, flagName)
        }
    }

    /**
     * Asks the availability checker whether the test can be skipped for the given wait in seconds.
     * It answers true when no checker is reachable.
     */
    override fun isCallAvailable(waitTimeSeconds: Double): Boolean {
        return (activity as? UjetActivity)?.voipAvailability?.shouldSkipTest(waitTimeSeconds)
            ?: true
    }

    companion object {
        /**
         * Request code for every connectivity alert; the result listener finishes the activity on
         * OK.
         */
        private const val DIALOG_REQUEST_CONNECTIVITY_ERROR = 1000

        /**
         * Request key shared by the result listener and the alert and confirmation dialogs.
         */
        const val KEY_LOADING_STATE_FRAGMENT = "LoadingStateFragment"

        /**
         * Passes the item title to announceTitleLater. For chat the item is disabled after the
         * first tap, so later taps do nothing.
         */
        fun onMenuItemClicked(fragment: LoadingStateFragment, item: MenuItem) {
            fragment.announceTitleLater(item.title.toString())

            if (fragment.channelType == ChannelType.ChannelChat) {
                item.isEnabled = false
            }
        }

        /**
         * Returns true only for the exit item, after finishing the activity; any other id returns
         * false so other handlers can take it.
         */
        fun handleExitMenu(fragment: LoadingStateFragment, itemId: Int): Boolean {
            if (itemId == R.id.ujet_menu_item_exit) {
                fragment.activity?.finish()
                return true
            }
            return false
        }

        const val defaultFlag = 0
    }
}
