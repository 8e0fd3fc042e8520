/*
 * Runs the contact-channel screen: it loads the company and the saved menu, works out which
 * channels to show, and decides whether to open one directly. loadInitialData reads the company
 * and picks the PSTN fallback threshold. It then shows the held or saved menu's channels. When
 * forceRefresh is set, it also fetches the menus and the company in the background, and a fresh
 * first root menu can be redirected, opened on the preferred channel or listed. showChannels may
 * swap VoIP for PSTN, then either opens or announces a lone channel or lists all of them and calls
 * refreshWaitTimes. refreshWaitTimes ends in an after-hours message or a menu-path title. All of
 * these steps share currentMenu, company, the sensitivity pair and the rootMenusLoaded and
 * channelTypeShown flags.
 */
package co.lorbemex.android.app.channel

import android.os.Bundle
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.app.loadingstate.ChannelType
import co.lorbemex.android.clean.domain.EmptyUseCaseCallback
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.audiblemessage.usecase.GetAudibleMessages
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.executeImmediate
import co.lorbemex.android.clean.domain.menu.usecase.GetMenuPath
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenu
import co.lorbemex.android.clean.domain.menu.usecase.SaveSelectedMenu
import co.lorbemex.android.clean.entity.company.Company
import co.lorbemex.android.clean.entity.menu.Menu
import co.lorbemex.android.clean.entity.menu.channel.Channel
import co.lorbemex.android.clean.entity.menu.channel.ChatChannel
import co.lorbemex.android.clean.entity.menu.channel.EmailChannel
import co.lorbemex.android.clean.entity.menu.channel.ExternalDeflectionLinks
import co.lorbemex.android.clean.entity.menu.channel.InstantCallChannel
import co.lorbemex.android.clean.entity.menu.channel.PstnCallChannel
import co.lorbemex.android.clean.entity.menu.channel.ScheduledCallChannel
import co.lorbemex.android.clean.entity.menu.channel.VoicemailChannel
import co.lorbemex.android.common.TaskCallback
import co.lorbemex.android.common.util.PreferredChannelUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.UjetContext
import co.lorbemex.android.data.model.WaitTimes
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.libs.logger.Logger
import java.net.HttpURLConnection

/**
 * Serves ChannelContract.View and acts as ChannelRouter's Delegate, so routed channels and closed
 * screens come back through onResult and onClosed. forceRefresh is mutable because a successful
 * background menu fetch turns it off, so later reloads skip the network branch.
 */
class ChannelPresenter(
        private val configuration: Configuration,
        private val ujetContext: UjetContext,
        private val localRepository: LocalRepository,
        private val apiManager: ApiManager,
        val view: ChannelContract.View,
        private val useCaseHandler: UseCaseHandler,
        private val getCompany: GetCompany,
        private val getMenus: GetMenus,
        private val getMenuPath: GetMenuPath,
        private val getSelectedMenu: GetSelectedMenu,
        private val getAudibleMessages: GetAudibleMessages,
        private val saveSelectedMenu: SaveSelectedMenu,
        private val loadingStateInteractor: LoadingStateInteractor,
        private var forceRefresh: Boolean,
        val router: ChannelRouter) : ChannelContract.Presenter, ChannelRouter.Delegate {
    /**
     * Set once the background GetMenus call succeeds. showChannels hands it to the view, and only
     * takes the announce-the-single-channel branch while it is still false.
     */
    private var rootMenusLoaded = false
    /**
     * Set only when showChannelType reaches an active view. The next menu result then goes to
     * loadingStateInteractor instead of being routed, and the flag is cleared there.
     */
    private var channelTypeShown = false
    /**
     * The type computed by the last showChannels call, passed to view.openChannelOfType in
     * updateMenuPath.
     */
    private var channelType = ChannelType.ChannelNone
    private var currentMenu: Menu? = null
    var company: Company? = null
        private set
    /**
     * Threshold given to view.isWithinRange. When sensitivityEnabled is true and the view reports
     * it is not within range, VoIP channels are replaced with PSTN.
     */
    private var fallbackSensitivity = DEFAULT_PSTN_SENSITIVITY
    private var sensitivityEnabled = false
    /**
     * True when the menu has exactly one available channel for the current company and the
     * single-channel screen is turned off; updateSingleChannelFlag rewrites it before each route.
     */
    private var singleChannelMenu = false

    fun loadInitialData() {
        Logger.debug("presenter start")
        // The company is requested first so that the threshold below and getAvailableChannels can
        // use it; an error leaves company null, and channels are then filtered with null.
        useCaseHandler.executeOnMainThread(
                getCompany,
                GetCompany.RequestValues(true, 0),
                object : UseCase.UseCaseCallback<GetCompany.ResponseValue> {

                    override fun onSuccess(response: GetCompany.ResponseValue) {
                        company = response.company
                        sensitivityEnabled = response.company.isPstnFallbackEnabled
                    }

                    override fun onError() {
                        company = null
                    }
                })
        // Uses sensitivityEnabled and company as they stand at this point. Example: fallback
        // enabled with a null fallbackNumberThreshold gives configuration.pstnFallbackSensitivity;
        // fallback disabled always gives 0.85.
        fallbackSensitivity = if (sensitivityEnabled) {
            company?.fallbackNumberThreshold ?: configuration.pstnFallbackSensitivity
        } else {
            DEFAULT_PSTN_SENSITIVITY
        }
        Logger.info("Fallback number sensitivity is [%.2f]", fallbackSensitivity)
        // A menu already held, as on a reload from onClosed, is shown straight away with fromCache
        // true; otherwise the menu saved for the context's company key is loaded.
        currentMenu?.let { menu ->
            showChannels(
                    menu.channels.getAvailableChannels(company),
                    true
            )
        } ?: useCaseHandler.executeOnMainThread(getSelectedMenu,
                GetSelectedMenu.RequestValues(ujetContext.companyKey),
                object : UseCase.UseCaseCallback<GetSelectedMenu.ResponseValue> {

                    // Adopting the saved menu as currentMenu matters beyond display, because
                    // openChannel and refreshWaitTimes both act only on currentMenu.
                    override fun onSuccess(response: GetSelectedMenu.ResponseValue) {
                        currentMenu = response.menu
                        updateSingleChannelFlag(response.menu)
                        val record = response.menu.recordingOption
                        if (!record.isNullOrEmpty()) {
                            "record_ask_user" == record
                        }
                        showChannels(
                                response.menu.channels.getAvailableChannels(company),
                                false
                        )
                    }

                    // Without a saved menu, the view is switched to its progress state and its
                    // loading indicator is hidden, so the screen does not stay in loading.
                    override fun onError() {
                        if (view.isActive) {
                            view.apply {
                                showProgress()
                                hideLoading()
                            }
                        }
                    }
                })
        if (forceRefresh) {
            val parameters = GetMenus.RequestValues(
                    true,
                    ujetContext.companyKey,
                    false)
            // The menu fetch and the company refresh below are started together, and nothing here
            // orders their callbacks.
            useCaseHandler.executeInBackgroundWithCallback(getMenus, parameters,
                    object : UseCase.UseCaseCallback<GetMenus.ResponseValue> {

                        // Only the first root menu is examined. Cached results, non-leaf menus
                        // without a redirect, and empty menu lists just hide loading, while a
                        // fresh leaf menu with no available channels shows an error.
                        override fun onSuccess(response: GetMenus.ResponseValue) {
                            rootMenusLoaded = true
                            val rootMenus = response.menus
                            if (rootMenus.isNotEmpty()) {
                                val rootMenu = rootMenus[0]
                                // A channel-type screen was shown during the cached pass, so the
                                // result is passed on for that screen and nothing is routed from
                                // here.
                                if (channelTypeShown) {
                                    loadingStateInteractor.onMenusLoaded(response)
                                    channelTypeShown = false
                                } else {
                                    if (response.isFresh) {
                                        val menuRedirect = rootMenu.redirect
                                        // A redirect takes precedence over the channels, and
                                        // routing is left to the router.
                                        if (menuRedirect != null) {
                                            router.handleContactOption(rootMenu, menuRedirect)
                                        } else if (rootMenu.isLeafMenu) {
                                            val rootMenuChannels = rootMenu.channels.getAvailableChannels(company)
                                            if (rootMenuChannels.isNotEmpty()) {
                                                currentMenu = rootMenu
                                                if (view.isActive) {
                                                    // The substitution runs before the preferred channel
                                                    // is looked up, so a preference for PSTN can match
                                                    // the PSTN channel that replaced VoIP.
                                                    if (!view.isWithinRange(fallbackSensitivity) && sensitivityEnabled) {
                                                        substituteVoipWithPstn(rootMenuChannels)
                                                    }
                                                }
                                                val channel = PreferredChannelUtil.getPreferredChannel(
                                                        rootMenuChannels,
                                                        ujetContext.preferredChannel)
                                                // With no preferred match, the channels are listed
                                                // and the root menu is saved as selected, so the
                                                // next cached load starts from it.
                                                if (channel != null) {
                                                    openChannel(channel)
                                                } else {
                                                    showChannels(rootMenuChannels, false)
                                                    val menuId = rootMenu.id
                                                    useCaseHandler.executeOnMainThread(saveSelectedMenu,
                                                            SaveSelectedMenu.RequestValues(menuId, ujetContext.companyKey),
                                                            object : UseCase.UseCaseCallback<SaveSelectedMenu.ResponseValue> {

                                                                override fun onSuccess(response: SaveSelectedMenu.ResponseValue) {}

                                                                override fun onError() {
                                                                    if (view.isActive) {
                                                                        view.apply {
                                                                            showProgress()
                                                                            hideLoading()
                                                                        }
                                                                    }
                                                                }
                                                            })
                                                }
                                            } else {
                                                if (view.isActive) {
                                                    view.showError()
                                                }
                                            }
                                        } else {
                                            if (view.isActive) {
                                                view.hideLoading()
                                            }
                                        }
                                    } else {
                                        if (view.isActive) {
                                            view.hideLoading()
                                        }
                                    }
                                }
                            } else {
                                if (view.isActive) {
                                    view.hideLoading()
                                }
                            }
                            // Cleared after any successful fetch, whatever branch was taken; a
                            // failed fetch keeps it set, so the next loadInitialData tries again.
                            forceRefresh = false
                        }

                        override fun onError() {
                            if (view.isActive) {
                                view.showError()
                            }
                        }
                    })

            // Update company cache
            useCaseHandler.executeInBackgroundWithCallback(
                    getCompany,
                    GetCompany.RequestValues(true),
                    object : UseCase.UseCaseCallback<GetCompany.ResponseValue> {

                        // Recomputes the threshold as loadInitialData does and replaces the cached
                        // company, so later channel filtering and the after-hours check see fresh
                        // data.
                        override fun onSuccess(response: GetCompany.ResponseValue) {
                            val company = response.company
                            sensitivityEnabled = company.isPstnFallbackEnabled
                            fallbackSensitivity = if (sensitivityEnabled) {
                                company.fallbackNumberThreshold ?: configuration.pstnFallbackSensitivity
                            } else {
                                DEFAULT_PSTN_SENSITIVITY
                            }
                            Logger.info(
                                    "Fallback number sensitivity after updating cache is [%.2f]",
                                    fallbackSensitivity
                            )
                            this@ChannelPresenter.company = company
                        }

                        // A failed company refresh is treated as fatal: the error is shown and the
                        // screen is closed.
                        override fun onError() {
                            if (view.isActive) {
                                view.showError()
                                view.finish()
                            }
                        }
                    }
            )
        } else {
            // Without a refresh, only an already-held menu is acted on. Its channels are adjusted
            // for the network, and a preferred channel, if any, is opened; with no match nothing
            // further happens here.
            currentMenu?.channels?.getAvailableChannels(company)?.let { menuChannels ->
                if (view.isActive && !view.isWithinRange(fallbackSensitivity) && sensitivityEnabled) {
                    substituteVoipWithPstn(menuChannels)
                }
                PreferredChannelUtil.getPreferredChannel(menuChannels, ujetContext.preferredChannel)?.let {
                    openChannel(it)
                }
            }
        }
    }

    /**
     * Decides between listing the channels and acting on a lone one. The list is handed to the
     * view before that decision, and the list is mutated in place by the VoIP substitution.
     */
    private fun showChannels(channels: ArrayList<Channel>, fromCache: Boolean) {
        // If bad conditions for Voip call were detected, then substitute voip with pstn
        if (view.isActive && !view.isWithinRange(fallbackSensitivity) && sensitivityEnabled) {
            substituteVoipWithPstn(channels)
        }
        view.showAttachments(channels, forceRefresh, rootMenusLoaded, fromCache)
        // Each enabled channel overwrites channelType, so the last enabled one wins; a disabled
        // single channel leaves the previous value in place.
        for (channel in channels) {
            if (channel.isEnabled) {
                channelType = when (channel) {
                    is EmailChannel -> ChannelType.ChannelEmail
                    is ChatChannel -> ChannelType.ChannelChat
                    is InstantCallChannel -> ChannelType.ChannelCall
                    is PstnCallChannel -> ChannelType.ChannelPstnCall
                    is ScheduledCallChannel -> ChannelType.ChannelScheduleCall
                    is VoicemailChannel -> ChannelType.ChannelVoiceMail
                    is ExternalDeflectionLinks -> ChannelType.ChannelExternalDeflectionLinks
                    else -> ChannelType.ChannelNone
                }
            }
        }
        // With two or more channels no single type applies. For example, [Email, Chat] both
        // enabled first yields ChannelChat, which is then reset to ChannelNone.
        if (channels.size > 1) {
            channelType = ChannelType.ChannelNone
        }
        // Before the root menus have loaded, a lone channel is announced through showChannelType
        // instead of being opened, unless the configuration asks for the single-channel screen.
        if (channels.size == 1 &&
                ujetContext.companyKey != null &&
                !rootMenusLoaded) {
            val entryChannel = channels[0]
            if (!configuration.isShowSingleChannelEnabled) {
                // An external-links channel counts only when it has exactly one link; otherwise
                // control falls through to refreshWaitTimes.
                if (entryChannel is ExternalDeflectionLinks) {
                    if (entryChannel.externalLinks?.size == 1) {
                        showChannelType(ChannelType.ChannelExternalDeflectionLinks)
                        return
                    }
                } else {
                    when (entryChannel) {
                        is InstantCallChannel -> showChannelType(ChannelType.ChannelCall)
                        is ChatChannel -> showChannelType(ChannelType.ChannelChat)
                        is EmailChannel -> showChannelType(ChannelType.ChannelEmail)
                        is PstnCallChannel -> showChannelType(ChannelType.ChannelPstnCall)
                        is VoicemailChannel -> showChannelType(ChannelType.ChannelVoiceMail)
                        is ScheduledCallChannel -> showChannelType(ChannelType.ChannelScheduleCall)
                        else -> {
                            // Channel types without a dedicated screen type are routed immediately
                            // instead.
                            openChannel(entryChannel)
                            return
                        }
                    }
                    return
                }
            }
        } else if (channels.size == 1) {
            // Once the root menus have loaded, or when there is no company key, a lone channel is
            // opened directly instead of announced.
            val entryChannel = channels[0]
            if (!configuration.isShowSingleChannelEnabled) {
                if (entryChannel is ExternalDeflectionLinks) {
                    val links = entryChannel.externalLinks
                    if (links != null && links.size == 1) {
                        openChannel(entryChannel)
                        return
                    }
                } else {
                    // A lone VoIP channel under poor network with fallback disabled is neither
                    // opened nor listed with wait times; only the keyboard is hidden.
                    if (entryChannel is InstantCallChannel && canSubstituteVoip()) {
                        view.hideKeyboard()
                        return
                    } else {
                        openChannel(entryChannel)
                        return
                    }
                }
            }
        }
        // Reached only when the channels stay listed, so wait times and the after-hours text apply
        // to the list screen.
        refreshWaitTimes()
    }

    /** The menu the screen's channels belong to. */
    val selectedMenu: Menu?
        get() = currentMenu

    /** A single external link may open directly unless the single-channel screen is to be shown. */
    val isDirectDeflectionAllowed: Boolean
        get() = !configuration.isShowSingleChannelEnabled

    /**
     * Routes a user-picked channel the same way as one picked automatically, which needs
     * currentMenu to be set.
     */
    fun onChannelSelected(channel: Channel) = openChannel(channel)

    /** Saves the menu as the selected one, which getSelectedMenu reads on the next load. */
    fun selectMenu(menu: Menu?) {
        // A null menu is ignored, and nothing is saved.
        menu ?: return
        useCaseHandler.executeOnMainThread(saveSelectedMenu,
                SaveSelectedMenu.RequestValues(menu.id, ujetContext.companyKey),
                EmptyUseCaseCallback<SaveSelectedMenu.ResponseValue>())
    }

    /**
     * True only when PSTN fallback is disabled, the view is active and the view reports it is not
     * within fallbackSensitivity.
     */
    fun canSubstituteVoip(): Boolean {
        return !sensitivityEnabled && view.isActive && !view.isWithinRange(fallbackSensitivity)
    }

    /**
     * Resets the wait-time displays, fetches fresh wait times for the current menu, and then
     * separately chooses between an after-hours message and the menu-path title.
     */
    fun refreshWaitTimes() {
        if (view.isActive) {
            view.apply {
                // -1 is shown in both places until the response arrives.
                showUnreadCount(-1)
                setToolbarTitle(-1)
            }
        }
        val menuId = currentMenu?.id
        val preferredLanguage = localRepository.userPreferredLanguage
        Logger.debug("displayWaitingTime menu id [%d] for language [%s]", menuId, preferredLanguage)
        // A missing menu is sent as Int.MIN_VALUE instead of null.
        apiManager.getWaitTimes(menuId ?: Int.MIN_VALUE, preferredLanguage, object : ApiCallback<WaitTimes> {

            override fun onResponse(req: HttpRequest, rep: ApiResponse<WaitTimes>) {
                val waitTimes = rep.data
                val code = rep.statusCode
                // Both wait times are saved to the repositories before the view check, so they are
                // stored even when the screen is no longer active. The chat time goes to the
                // toolbar title and the call time to the unread count.
                if (code == HttpURLConnection.HTTP_OK && waitTimes != null) {
                    val chatWaitTime = waitTimes.chatWaitTime
                    localRepository.chatRepository.saveWaitTime(chatWaitTime)
                    val callWaitTime = waitTimes.callWaitTime
                    localRepository.callRepository.saveWaitTime(callWaitTime)
                    if (view.isActive) {
                        view.setToolbarTitle(chatWaitTime)
                        view.showUnreadCount(callWaitTime)
                    }
                } else {
                    Logger.warning("displayWaitingTime error with code [%d]", code)
                    if (view.isActive) {
                        view.apply {
                            // A non-200 status or an empty body shows 86400 in both places, the
                            // same as a transport failure.
                            setToolbarTitle(86400)
                            showUnreadCount(86400)
                        }
                    }
                }
            }

            override fun onFailure(req: HttpRequest, t: Throwable) {
                Logger.warning(t, "displayWaitingTime error")
                if (view.isActive) {
                    view.apply {
                        setToolbarTitle(86400)
                        showUnreadCount(86400)
                    }
                }
            }
        })
        // The menu path is shown unless the channels report after-hours and the menu's after-hours
        // message is enabled; only when both hold is the company checked.
        val hasAfterHours = currentMenu?.channels?.hasAfterHours ?: false
        val menuAfterHoursMessageEnabled = currentMenu?.afterHoursMenuSetting?.message?.isEnabled ?: false
        if (!hasAfterHours || !menuAfterHoursMessageEnabled) {
            updateMenuPath()
        } else {
            val callback = object : TaskCallback<Any> {
                // The company's own after-hours switch must also be on. When it is,
                // audible-enabled messages show the menu's title and body, and the others show the
                // first and second audible messages; when it is off, the menu path is shown.
                override fun onTaskSuccess(output: Any?) {
                    val afterHoursSetting = (output as Company?)?.afterHoursSetting
                    if (afterHoursSetting?.isEnabled == true) {
                        val afterHoursMessage = currentMenu?.afterHoursMenuSetting?.message
                        if (afterHoursMessage?.isAudibleEnabled == true) {
                            if (view.isActive) {
                                view.showChannelMessage(
                                        afterHoursMessage.title,
                                        afterHoursMessage.body)
                            }
                        } else {
                            useCaseHandler.executeOnMainThread(getAudibleMessages,
                                    GetAudibleMessages.RequestValues(false),
                                    object : UseCase.UseCaseCallback<GetAudibleMessages.ResponseValue> {

                                        override fun onSuccess(response: GetAudibleMessages.ResponseValue) {
                                            val messages = response.audibleMessages
                                            val title = messages.firstMessage?.text
                                            val body = messages.secondMessage?.text
                                            if (view.isActive) {
                                                view.showChannelMessage(title, body)
                                            }
                                        }

                                        // If the audible messages cannot be loaded, the menu-path
                                        // title is shown instead of an empty message.
                                        override fun onError() = updateMenuPath()
                                    })
                        }
                    } else {
                        updateMenuPath()
                    }
                }

                override fun onTaskFailure() = updateMenuPath()
            }
            // The cached company is reused when present; otherwise it is fetched, stored for later
            // calls, and passed to the same callback.
            company?.let {
                callback.onTaskSuccess(it)
            } ?: useCaseHandler.executeOnMainThread(getCompany,
                    GetCompany.RequestValues(true),
                    object : UseCase.UseCaseCallback<GetCompany.ResponseValue> {

                        override fun onSuccess(response: GetCompany.ResponseValue) {
                            company = response.company
                            callback.onTaskSuccess(response.company)
                        }

                        override fun onError() {
                            callback.onTaskFailure()
                        }
                    })
        }
    }

    /**
     * The router's result is forwarded unchanged for the view to open.
     */
    override fun onResult(channel: String, channelArgs: Bundle) {
        view.openChannelWithExtras(channel, channelArgs)
    }

    /**
     * Updates the single-channel flag before routing. Routing happens only when currentMenu is
     * set, so a channel chosen before any menu is known does nothing.
     */
    private fun openChannel(channel: Channel) {
        updateSingleChannelFlag(currentMenu)
        val record = currentMenu?.recordingOption
        if (!record.isNullOrEmpty()) {
            "record_ask_user" == record
        }
        currentMenu?.let { menu ->
            router.routeChannel(menu, channel, company)
        }
    }

    /**
     * The localized menu path becomes the title when GetMenuPath succeeds; the trailing block uses
     * the current menu's name instead. Both pass the channelType set by showChannels.
     */
    private fun updateMenuPath() {
        useCaseHandler.executeImmediate(getMenuPath,
                GetMenuPath.RequestValues(currentMenu?.id ?: Int.MIN_VALUE, ujetContext.companyKey),
                {
                    view.openChannelOfType(view.getLocalizedString(it.menuPath), channelType)
                }) {
            view.openChannelOfType(view.getLocalizedString(currentMenu?.name), channelType)
        }
    }

    /**
     * Example: one available channel with isShowSingleChannelEnabled false gives true; a null menu
     * gives a null size, which is not 1, so the flag is false.
     */
    private fun updateSingleChannelFlag(menu: Menu?) {
        singleChannelMenu = menu?.channels?.run {
            getAvailableChannels(company)
        }?.size == 1 && !configuration.isShowSingleChannelEnabled
    }

    /**
     * The flag is set only when the view is active, so a screen that is not shown does not divert
     * the next menu result.
     */
    private fun showChannelType(channelType: ChannelType) {
        if (view.isActive) {
            view.showChannelType(channelType)
            channelTypeShown = true
        }
    }

    /**
     * Reloads after a routed screen closes; forceRefresh is normally already cleared by then, so
     * only cached data and the held menu are used.
     */
    override fun onClosed() {
        loadInitialData()
    }

    companion object {

        private const val DEFAULT_PSTN_SENSITIVITY = 0.85

        /**
         * Edits the list in place. The last VoIP and the last PSTN channel found are kept, the
         * VoIP one is disabled and removed, and an existing PSTN channel is enabled or a new one
         * built from the VoIP channel is appended. Example: [VoIP, Email] becomes [Email, PSTN];
         * [VoIP, disabled PSTN] becomes [enabled PSTN].
         */
        private fun substituteVoipWithPstn(channels: ArrayList<Channel>) {
            var voIpChannel: InstantCallChannel? = null
            var pstnChannel: PstnCallChannel? = null
            for (channel in channels) {
                if (channel is InstantCallChannel) {
                    voIpChannel = channel
                }
                if (channel is PstnCallChannel) {
                    pstnChannel = channel
                }
            }
            voIpChannel?.let {
                it.isEnabled = false
                channels.remove(it)
                if (pstnChannel == null) {
                    channels.add(PstnCallChannel(it))
                } else {
                    pstnChannel.isEnabled = true
                }
                Logger.info("VoIP call is substituted because of bad network")
            }
        }
    }
}
