/*
 * Decides where a support request goes next from a loading screen, and ends in a single view
 * action. It first loads the cached company and the selected menu. If shouldLoadRootMenus is set,
 * it also fetches the root menus. A redirect on the first menu, or that menu's single available
 * channel, then sets the route. Control flows from start to onMenusLoaded, then to
 * handleContactOption or handleRootMenus, and from there to handleMenu. Each branch of handleMenu
 * ends in routeToChannel, showPhoneCall or a view call, and most view calls first check
 * view.isActive. Fields such as company, currentMenu, recordingAskUser, hasNumberSensitivity,
 * hasSmartAction and fallbackNumberSensitivity are written by earlier steps and read by later
 * ones.
 */
package co.lorbemex.android.app.loadingstate

import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.menu.usecase.GetMenuPath
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenu
import co.lorbemex.android.clean.entity.company.Company
import co.lorbemex.android.clean.entity.menu.Menu
import co.lorbemex.android.clean.entity.menu.MenuContactOption
import co.lorbemex.android.clean.entity.menu.channel.Channel
import co.lorbemex.android.clean.entity.menu.channel.ChatChannel
import co.lorbemex.android.clean.entity.menu.channel.EmailChannel
import co.lorbemex.android.clean.entity.menu.channel.ExternalDeflectionLinks
import co.lorbemex.android.clean.entity.menu.channel.InstantCallChannel
import co.lorbemex.android.clean.entity.menu.channel.PstnCallChannel
import co.lorbemex.android.clean.entity.menu.channel.ScheduledCallChannel
import co.lorbemex.android.clean.entity.menu.channel.VoicemailChannel
import co.lorbemex.android.clean.presentation.deflectedevent.DeflectedEventManager
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.UjetContext
import co.lorbemex.android.data.model.WaitTimes
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.common.UjetModule
import co.lorbemex.android.smartaction.manager.SmartActionManager
import java.net.HttpURLConnection

/**
 * Receives every collaborator through the constructor. shouldLoadRootMenus decides whether start
 * fetches the root menus itself. onMenusLoaded is public, so menus that are already loaded can be
 * fed in directly.
 */
class LoadingStatePresenter(
    private val configuration: Configuration,
    private val localRepository: LocalRepository,
    private val apiManager: ApiManager,
    val view: LoadingStateContract.View,
    private val ujetContext: UjetContext,
    private val useCaseHandler: UseCaseHandler,
    private val getCompany: GetCompany,
    private val getMenuPath: GetMenuPath,
    private val getMenus: GetMenus,
    private val getSelectedMenu: GetSelectedMenu,
    private val deflectedEventManager: DeflectedEventManager,
    private val shouldLoadRootMenus: Boolean
) : LoadingStateContract.Presenter {

    /**
     * Company cached by start. Its flags and phone number drive the email mode, PSTN fallback and
     * channel filtering. It becomes null when the lookup fails.
     */
    var company: Company? = null
    /**
     * Menu being routed. It is set by handleRootMenus, and by handleContactOption before a
     * temporary redirect prompt. handleMenu reads it for its recording override.
     */
    var currentMenu: Menu? = null
    private var isEnhancedEmailEnabled = false
    /**
     * True only when the cached company has PSTN fallback enabled. handleMenu then swaps an
     * unavailable VoIP call for PSTN instead of reporting the call as unavailable.
     */
    var hasNumberSensitivity = false
    /**
     * Whether routing must ask the user about recording. Later writes replace earlier ones: the
     * selected menu in start, then the root menu, then currentMenu in handleMenu.
     */
    private var recordingAskUser = false
    val isRecordingAskUser: Boolean get() = recordingAskUser
    /**
     * Set in handleMenu from the menu's pre-session smart action setting. When true, chat, instant
     * call and enhanced email go through the smart action screens.
     */
    var hasSmartAction = false

    // Sensitivity passed to the call availability check
    var fallbackNumberSensitivity = 0.85

    /**
     * Order matters here. The two cached lookups run before the sensitivity computation and the
     * root menu fetch, because both read the state those lookups set.
     */
    override fun start() {
        Logger.debug("presenter start")
        // Load cached company and selected menu

        useCaseHandler.executeOnMainThread(
            getCompany,
            GetCompany.RequestValues(true, 0),
            object : UseCase.UseCaseCallback<GetCompany.ResponseValue> {
                override fun onSuccess(value: GetCompany.ResponseValue) {
                    company = value.company
                    // Both flags become false when the response carries no company.
                    isEnhancedEmailEnabled = company != null && company!!.isEmailEnhancementEnabled
                    hasNumberSensitivity = company != null && company!!.isPstnFallbackEnabled
                }

                // A failed lookup clears only company and leaves both flags at their previous
                // values.
                override fun onError() {
                    company = null
                }
            })

        useCaseHandler.executeOnMainThread(
            getSelectedMenu,
            GetSelectedMenu.RequestValues(ujetContext.language),
            object : UseCase.UseCaseCallback<GetSelectedMenu.ResponseValue> {
                override fun onSuccess(value: GetSelectedMenu.ResponseValue) {
                    // A menu without a recording option counts as an empty string, so recording is
                    // not asked.
                    val recordingOption = value.menu?.recordingOption ?: ""
                    recordingAskUser = recordingOption.isNotEmpty() &&
                            "record_ask_user" == recordingOption
                }

                override fun onError() {
                    recordingAskUser = false
                }
            }
        )

        // Reads hasNumberSensitivity and company as they stand at this point, so the value
        // reflects the company lookup only if that callback has already run. Example: with
        // fallback enabled and a company threshold of 0.7, the value is 0.7. With no company
        // threshold, the configured sensitivity is used. With fallback off, it stays 0.85.
        fallbackNumberSensitivity = if (hasNumberSensitivity)
            company?.fallbackNumberThreshold ?: configuration.pstnFallbackSensitivity
        else
            0.85
        Logger.info("Fallback number sensitivity is [%.2f]", fallbackNumberSensitivity)
        // Root menus are requested for the current language through the background executor.
        // Success continues in onMenusLoaded, and failure shows the empty menu state if the view
        // is active.
        if (shouldLoadRootMenus) {
            useCaseHandler.executeInBackgroundWithCallback(
                getMenus,
                GetMenus.RequestValues(
                    true,
                    ujetContext.language,
                    false
                ),
                object : UseCase.UseCaseCallback<GetMenus.ResponseValue> {
                    override fun onSuccess(value: GetMenus.ResponseValue) {
                        onMenusLoaded(value)
                    }

                    override fun onError() {
                        if (view.isActive) {
                            view.showEmptyMenu()
                        }
                    }
                })
        }
    }

    /**
     * Routes the loaded root menus; the channel screen hands on the menus it loaded here too.
     */
    fun onMenusLoaded(value: GetMenus.ResponseValue) {
        // Only the first menu is inspected. A redirect on it takes priority over normal root menu
        // handling, and normal handling also covers an empty list, where currentMenu is null.
        val currentMenu = value.menus.firstOrNull()
        val contactOption = currentMenu?.redirect
        if (currentMenu != null && contactOption != null) {
            handleContactOption(currentMenu, contactOption)
        } else {
            handleRootMenus(value)
        }
    }

    /**
     * Preprocess the menu channels to see whether we should remove VoIP and add PSTN instead
     */
    fun substituteVoipWithPstn(list: ArrayList<Channel>) {
        // Keeps the last channel of each type found in the list, so with duplicates the later one
        // is the one that gets changed.
        var voipCall: InstantCallChannel? = null
        var telCall: PstnCallChannel? = null
        for (channel in list) {
            if (channel is InstantCallChannel) {
                voipCall = channel
            }
            if (channel is PstnCallChannel) {
                telCall = channel
            }
        }

        // Without a VoIP channel the list is left as is and no phone screen is shown.
        if (voipCall == null) {
            // no VoIP is utilized
            return
        }

        // VoIP is available and needs to be disabled to make space for PSTN
        voipCall.isEnabled = false

        // With no PSTN channel, one is built from the VoIP channel and appended, so the caller's
        // list grows by one. An existing PSTN channel is only re-enabled.
        if (telCall == null) {
            telCall = PstnCallChannel(voipCall)
            list.add(telCall)
        } else {
            // PSTN is already in this menu, enable it
            telCall.isEnabled = true
        }

        Logger.info("VoIP call is substituted because of bad network")
        // The chosen PSTN channel goes straight to showPhoneCall, so this method also finishes the
        // routing of the menu.
        showPhoneCall(telCall)
    }

    /**
     * Accepts only a successful response whose first menu either has a redirect or is a leaf with
     * exactly one available channel. A leaf with no channels shows the empty menu, and every other
     * case shows the error.
     */
    private fun handleRootMenus(value: GetMenus.ResponseValue) {
        if (!value.isSuccess || value.menus.isEmpty()) {
            if (view.isActive) {
                view.showError()
            }
            return
        }

        val currentMenu = value.menus[0]
        // Channels are filtered against the cached company, which may still be null at this point.
        val channels = currentMenu.channels.getAvailableChannels(company)
        // hold reference to current menu
        this.currentMenu = currentMenu
        val recording = currentMenu.recordingOption
        // A null option keeps the value set in start. Any non-null value replaces it, and an empty
        // string clears it.
        if (recording != null) {
            recordingAskUser = recording.isNotEmpty() && "record_ask_user" == recording
        }
        val contactOption = currentMenu.redirect
        if (contactOption != null) {
            handleContactOption(currentMenu, contactOption)
            return
        }
        if (currentMenu.isLeafMenu) {
            if (channels.isEmpty()) {
                if (view.isActive) {
                    view.showEmptyMenu()
                }
                return
            } else if (channels.size == 1) {
                handleMenu(currentMenu)
                return
            }
        }
        if (view.isActive) {
            view.showError()
        }
    }

    /**
     * Routes a menu by its first available channel only. Each branch ends in at most one view
     * action, most of them only while the view is active.
     */
    fun handleMenu(menu: Menu) {
        val channels = menu.channels
            .getAvailableChannels(company)
        // Expects a non-empty filtered list; handleRootMenus calls this only when there is exactly
        // one channel.
        val firstChannel = channels[0]
        // With the single-channel setting on, the menu is not routed automatically and showError
        // is called instead.
        if (configuration.isShowSingleChannelEnabled) {
            if (view.isActive) {
                view.showError()
            }
            return
        }
        // Applies the pre-session smart action setting to SmartActionManager before routing.
        // hasSmartAction changes only when the menu has such a setting; otherwise it keeps its
        // previous value.
        menu.sdkMenuSetting.preSessionSmartActionSetting?.let { setting ->
            SmartActionManager.applyPreSessionSettings(setting)
            SmartActionManager.updateEnabledActions(setting)
            SmartActionManager.dialogShowing = setting.isSkipEnabled()
            hasSmartAction = setting.isEligible(menu, firstChannel)
        }

        // Take into account menu-level recording override
        currentMenu?.recordingOption?.let {
            // The override reads currentMenu, not the menu argument.
            recordingAskUser = it.isNotEmpty() && "record_ask_user" == it
        }

        // Instant call
        if (firstChannel is InstantCallChannel) {
            if (view.isActive) {
                // Early out if twilio_call is installed and not already in
                // a call activity
                if (!view.isCallActive) {
                    // Try to show Twilio call screen
                    val entryPoints =
                        EntryPointFactory.provideEntryPoints(UjetModule::class.java)
                    // When no call screen is active, an installed module named twilio_call takes
                    // over the instant call and nothing else runs.
                    for (ujetModule in entryPoints) {
                        if ("twilio_call" == ujetModule.moduleName) {
                            view.showTwilioCall()
                            return
                        }
                    }
                }

                // Uses the sensitivity computed in start. With PSTN fallback enabled, a failed
                // check swaps in PSTN. With fallback disabled, the user only sees that calls are
                // unavailable.
                if (!view.isCallAvailable(fallbackNumberSensitivity)) {
                    // Make a substitution of PSTN for VoIP call
                    if (hasNumberSensitivity) {
                        // A freshly filtered list is passed in, and substituteVoipWithPstn changes
                        // channel flags in it before showing the phone screen.
                        substituteVoipWithPstn(menu.channels.getAvailableChannels(company))
                    } else {
                        view.showCallUnavailable()
                    }
                    return
                }

                // Start instant call
                startInstantCall(menu)
            }
        } else if (firstChannel is VoicemailChannel) {
            // Voicemail
            val menuId = menu.id
            // The voicemail greeting is passed as the recording argument, so routeToChannel takes
            // its explicit-recording path when the greeting is non-null.
            val voicemail = firstChannel.voicemailGreeting
            if (view.isActive) {
                // When isReady is false, the permission rationale is shown instead of routing. The
                // same check guards scheduled calls and instant calls.
                if (view.isReady) {
                    routeToChannel(menuId, voicemail)
                } else {
                    view.showPermissionRationale()
                }
            }
        } else if (firstChannel is ChatChannel) {
            // Chat
            if (view.isActive) {
                if (hasSmartAction) {
                    view.openChannel(ChannelType.ChannelChat, menu.id)
                } else {
                    view.openChat(menu.id)
                }
            }
        } else if (firstChannel is EmailChannel) {
            // Email
            if (view.isActive) {
                val email: String? = firstChannel.email

                // Finish this activity immediately, no email available
                if (email == null || email.isEmpty()) {
                    // A missing or empty address ends the screen without showing any email UI.
                    view.finish()
                    return
                }

                val deflectionReason = firstChannel.deflectionType?.toString()
                // Three outcomes are possible: enhanced email with smart action, plain enhanced
                // email, or the email channel, which needs menu path support in the view.
                if (isEnhancedEmailEnabled) {
                    if (hasSmartAction) {
                        view.showEmailWithSmartAction(
                            email = email, deflectionReason = deflectionReason
                        )
                        return
                    }
                    // Enhanced email
                    Logger.debug("start enhanced email support")
                    view.showEnhancedEmail(email, deflectionReason)
                } else {
                    // Fall back to email channel
                    if (view.isMenuPathAvailable) {
                        // The menu path is looked up by menu id and language. On error, the menu's
                        // own name stands in for the path.
                        useCaseHandler.executeOnMainThread(
                            getMenuPath, GetMenuPath.RequestValues(
                                menu.id,
                                ujetContext.language
                            ),
                            object : UseCase.UseCaseCallback<GetMenuPath.ResponseValue> {
                                override fun onSuccess(value: GetMenuPath.ResponseValue) {
                                    view.showEmailChannel(
                                        email,
                                        value.menuPath,
                                        deflectionReason
                                    )
                                }

                                override fun onError() {
                                    view.showEmailChannel(email, menu.name, deflectionReason)
                                }
                            })
                    } else {
                        view.showNoMenuPath()
                    }
                }
            }
        } else if (firstChannel is PstnCallChannel) {
            // PSTN call
            showPhoneCall(firstChannel)
        } else if (firstChannel is ScheduledCallChannel) {
            // Scheduled calls
            val deflectionReason = firstChannel.deflectionType
            if (view.isActive) {
                if (view.isReady) {
                    // The back button is shown only when the menu has exactly one available
                    // channel and single-channel display is off.
                    val showBackButton = (
                            menu.channels.getAvailableChannels(company).size == 1 &&
                                    !configuration.isShowSingleChannelEnabled
                            )
                    view.showScheduledCall(showBackButton, deflectionReason)
                } else {
                    view.showPermissionRationale()
                }
            }
        } else if (firstChannel is ExternalDeflectionLinks) {
            // External Deflection Link
            val urls = firstChannel.externalLinks
            // A null or empty link list leaves the screen unchanged.
            if (urls.isNullOrEmpty()) {
                // no external link available
                return
            }
            // Only the first link is used, destructured by position. A hidden link or a blank
            // label shows the error.
            val (_, isShown, url, _, label) = urls[0]

            if (view.isActive) {
                if (isShown && !label.isNullOrEmpty()) {
                    view.openExternalLink(label!!, url)
                } else {
                    view.showError()
                }
            }
        }
    }

    /**
     * Checks permissions first, then smart action, then refreshes the cached wait time expiry, and
     * finally routes to the call menu with no recording preset.
     */
    fun startInstantCall(menu: Menu) {
        if (view.isActive) {
            if (!view.isReady) {
                view.showPermissionRationale()
                return
            }

            // Start smart action
            if (hasSmartAction) {
                view.openChannel(ChannelType.ChannelCall, menu.id)
                return
            }

            // Start instant call if no smart action
            val expectedWaitTime = localRepository.callRepository.expectedWaitTime
            val preferredLanguage = localRepository.userPreferredLanguage
            // A cached wait time of 0 triggers a fetch for this menu and the preferred language.
            // Any other value is reused, and only its expiry is renewed.
            if (expectedWaitTime == 0) {
                val menuId = menu.id
                apiManager.getWaitTimes(
                    menuId,
                    preferredLanguage,
                    object : ApiCallback<WaitTimes> {
                        private fun saveWaitTime(time: Int) {
                            // The expiry lasts at least 30 seconds. A wait of 12 gives now plus
                            // 30000 ms, and a wait of 120 gives now plus 120000 ms.
                            val expirySeconds = 30.coerceAtLeast(time)
                            val expiry = System.currentTimeMillis() + expirySeconds * 1000L
                            localRepository.callRepository.setExpectedWaitTime(time)
                            localRepository.callRepository.setWaitTimeExpiry(expiry)
                        }

                        override fun onSuccess(request: HttpRequest, response: ApiResponse<WaitTimes>) {
                            // Only an HTTP 200 with data uses the server value. Any other response
                            // stores 86400, which also sets the expiry 86400 seconds ahead.
                            val waitTimes = response.data as WaitTimes?
                            val expectedWaitTime = if (response.statusCode == HttpURLConnection.HTTP_OK && waitTimes != null) {
                                waitTimes.expectedWaitTime
                            } else {
                                86400
                            }
                            saveWaitTime(expectedWaitTime)
                        }

                        override fun onFailure(request: HttpRequest, e: Throwable) {
                            // A request failure is stored the same way as a bad response.
                            saveWaitTime(86400)
                        }
                    })
            } else {
                // Use cached wait time
                val expirySeconds = 30.coerceAtLeast(
                    expectedWaitTime
                )
                val expiry = System.currentTimeMillis() + expirySeconds * 1000L
                localRepository.callRepository.setWaitTimeExpiry(expiry)
            }

            // Route to the call channel
            Logger.debug("start instant call")
            // Routing happens right after getWaitTimes is called, not inside its callback, so it
            // does not wait for the fetched value.
            routeToChannel(menu.id, null)
        }
    }

    /**
     * Handles a redirect by its kind, checked in this order: URL, phone number, message, temporary
     * redirect. A kind matching none of these does nothing.
     */
    private fun handleContactOption(menu: Menu, contactOption: MenuContactOption) {
        if (!view.isActive) {
            return
        }

        // Handle contact override
        if (contactOption.isUrl) {
            // URL and message redirects are reported to the deflected event manager before the
            // view acts; phone redirects are not reported.
            deflectedEventManager.sendRedirect("url", contactOption.value)
            view.openUrl(contactOption.value!!)
            return
        }
        if (contactOption.isPhoneNumber) {
            // A null or empty number falls back to the configured fallback phone number.
            if (!contactOption.value.isNullOrEmpty()) {
                view.dialNumber(contactOption.value)
            } else {
                view.dialNumber(configuration.fallbackPhoneNumber)
            }
            return
        }
        if (contactOption.isMessage) {
            deflectedEventManager.sendRedirect("message", null)
            view.showMessage(contactOption.value!!)
            return
        }

        // If the view can't handle temporary redirects, the menu is kept in currentMenu and a
        // prompt is shown. Otherwise it routes with a fixed recording marker, which takes
        // routeToChannel's explicit-recording path.
        if (contactOption.isTemporaryRedirect) {
            if (!view.isTemporaryRedirectSupported) {
                // Show the temporary redirect prompt
                currentMenu = menu
                view.showTemporaryRedirectPrompt()
                return
            }
            // Route the target menu and track temporary redirect
            routeToChannel(menu.id, "temporary_redirection")
            return
        }
    }

    /**
     * Opens a menu either with a given recording value or, when there is none, according to
     * recordingAskUser.
     */
    fun routeToChannel(menuId: Int, recording: String?) {
        if (!view.isActive) {
            return
        }
        if (recording == null) {
            // Without a recording value, asking calls openMenu and then onRecordingRequested. Not
            // asking tracks an event and calls only showMenu.
            if (recordingAskUser) {
                // request recording permission
                view.openMenu(menuId, null)
                view.onRecordingRequested()
            } else {
                view.trackEvent("recording_permission_not_asked")
                // nothing to do, route to channel
                view.showMenu(menuId, null)
            }
        } else {
            // use provided recording option
            view.openMenu(menuId, recording)
            // An explicit recording value is passed to both openMenu and showMenu.
            view.showMenu(menuId, recording)
        }
    }

    /**
     * Picks the number to show in this order: the channel's own number, then the company number
     * from a fresh lookup, then the configured fallback number. The fallback number is also used
     * when the lookup fails.
     */
    private fun showPhoneCall(telChannel: PstnCallChannel) {
        if (!view.isActive) {
            return
        }
        Logger.info("PSTN call selected")
        // The prevention flag comes from the cached company and is false when no company is
        // cached.
        val preventPstn = company?.isPreventDirectPstnCall ?: false
        val phoneNumber = telChannel.phoneNumber
        if (phoneNumber != null && phoneNumber.isNotEmpty()) {
            view.showPhoneCall(telChannel.phoneNumber, preventPstn, telChannel.deflectionReason)
            return
        }
        useCaseHandler.executeOnMainThread(
            getCompany,
            GetCompany.RequestValues(false, 0),
            object : UseCase.UseCaseCallback<GetCompany.ResponseValue> {
                override fun onSuccess(value: GetCompany.ResponseValue) {
                    val company = value.company
                    // An empty company number falls back to the configured number, the same as a
                    // failed lookup.
                    if (company.phoneNumber.isNotEmpty()) {
                        view.showPhoneCall(
                            phoneNumber = company.phoneNumber,
                            preventTel = preventPstn,
                            deflectionReason = telChannel.deflectionReason
                        )
                    } else {
                        view.showPhoneCall(
                            phoneNumber = configuration.fallbackPhoneNumber,
                            preventTel = preventPstn,
                            deflectionReason = telChannel.deflectionReason
                        )
                    }
                }

                override fun onError() {
                    view.showPhoneCall(
                        phoneNumber = configuration.fallbackPhoneNumber,
                        preventTel = preventPstn,
                        deflectionReason = telChannel.deflectionReason
                    )
                }
            })
    }
}
