/*
 * Drives a contact menu screen: it lists menus and, when a chosen menu is a leaf, picks one of its
 * channels and passes it to the channel router. Menus come from the root array given to the
 * constructor, from a two-stage GetMenus lookup, or from the children of one menu fetched by id.
 * GetCompany callbacks fill the company, voipFallbackEnabled and numberSensitivity fields that
 * every later channel choice reads, so choices made before any such callback filter channels with
 * a null company and no VoIP substitution. A selection is first persisted through
 * SaveSelectedMenu, and its follow-up action runs whether that save succeeds or fails. As the
 * router delegate, the presenter forwards dialog results to the view and reloads menus when a
 * routed screen closes.
 */
package co.lorbemex.android.clean.presentation.menu

import android.os.Bundle
import co.lorbemex.android.app.channel.ChannelRouter
import co.lorbemex.android.clean.domain.EmptyUseCaseCallback
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.audiblemessage.usecase.GetAudibleMessages
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.deflectedevent.usecase.SendDeflectedEvent
import co.lorbemex.android.clean.domain.menu.usecase.GetMenu
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenu
import co.lorbemex.android.clean.domain.menu.usecase.SaveSelectedMenu
import co.lorbemex.android.clean.entity.company.Company
import co.lorbemex.android.clean.entity.deflectedevent.DeflectedEventData
import co.lorbemex.android.clean.entity.deflectedevent.DeflectedEventRequest
import co.lorbemex.android.clean.entity.menu.Menu
import co.lorbemex.android.clean.entity.menu.channel.Channel
import co.lorbemex.android.clean.entity.menu.channel.ExternalDeflectionLinks
import co.lorbemex.android.clean.entity.menu.channel.InstantCallChannel
import co.lorbemex.android.clean.entity.menu.channel.PstnCallChannel
import co.lorbemex.android.clean.presentation.deflectedevent.DeflectedEventManager
import co.lorbemex.android.common.util.PreferredChannelUtil
import co.lorbemex.android.commons.util.MainLooper
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.UjetContext
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.libs.logger.Logger

/**
 * The constructor arguments pick the starting path in onStart: a startIndex above 0 shows
 * rootMenus after a delay with that item preselected, a non-empty rootMenus is shown at once, and
 * otherwise loadMenus fetches. Within loadMenus, a menuId of 0 asks for the root menus and any
 * other value fetches that single menu and lists its children.
 */
internal class MenuPresenter(
    private val configuration: Configuration,
    private val ujetContext: UjetContext,
    private val localRepository: LocalRepository,
    val view: MenuContract.View,
    private val menuId: Int,
    private val forceCompanyUpdate: Boolean,
    private var audibleMessagesPending: Boolean,
    private val useCaseHandler: UseCaseHandler,
    private val getCompany: GetCompany,
    private val getMenu: GetMenu,
    private val getMenus: GetMenus,
    private val getSelectedMenu: GetSelectedMenu,
    private val saveSelectedMenu: SaveSelectedMenu,
    private val getAudibleMessages: GetAudibleMessages,
    private val deflectedEventManager: DeflectedEventManager,
    val channelRouter: ChannelRouter,
    private val rootMenus: Array<Menu>,
    private val startIndex: Int
) : MenuContract.Presenter, ChannelRouter.Delegate {

    /**
     * Set only by the GetMenu callback in the menuId path, so it stays null when listing root
     * menus, and showCurrentMenuTitle then shows the default title.
     */
    private var currentMenu: Menu? = null
    /**
     * The list currently shown. Once it is non-null, loadMenus redisplays it instead of fetching
     * again.
     */
    var menus: Array<Menu>? = null
    /**
     * Item preselected when menus are shown normally. onStart overwrites it with startIndex when
     * startIndex is above 0.
     */
    var defaultIndex: Int = 0
    /**
     * Item preselected in place of defaultIndex when showMenus gets isPreferredMenuCall true,
     * which in this class happens only when loadMenus redisplays cached menus.
     */
    var alternateIndex: Int = 0
    /**
     * Last company delivered by a GetCompany callback. It is passed to getAvailableChannels and
     * routeChannel, and stays null until the first callback succeeds.
     */
    private var company: Company? = null
    /**
     * Copy of company.isPstnFallbackEnabled. Every call site checks it before swapping VoIP for
     * PSTN.
     */
    private var voipFallbackEnabled: Boolean = false
    /**
     * Threshold given to view.isWithinSensitivity. Each company callback sets it: when fallback is
     * on, the company threshold is used, falling back to configuration.pstnFallbackSensitivity if
     * that is null; when fallback is off, it is reset to 0.85. Example: fallback on, threshold
     * null, configuration 0.7 gives 0.7.
     */
    private var numberSensitivity: Double = 0.85
    /**
     * Set once the FAQ prompt has been shown. It keeps a later onStart from starting the forced
     * company refresh again.
     */
    private var faqShown: Boolean = false

    /**
     * Does nothing while the view is inactive. A current menu whose name is null leaves the title
     * as it was.
     */
    private fun showCurrentMenuTitle() {
        if (view.isActive) {
            val currentMenu = currentMenu
            if (currentMenu == null) {
                view.showDefaultTitle()
            } else {
                val name = currentMenu.name
                if (name != null) {
                    view.showMenuTitle(name)
                }
            }
        }
    }

    /**
     * All work is skipped when the view is inactive. Steps run in this order: company fetch,
     * selected-menu fetch, choice of which menus to show, optional forced company refresh, and a
     * one-time audible message fetch.
     */
    override fun onStart() {
        if (view.isActive) {
            // Only success is handled in this callback. The !! below throws if the response or its
            // company is null.
            useCaseHandler.executeOnMainThread(
                getCompany, GetCompany.RequestValues(true, 0),
                object : EmptyUseCaseCallback<GetCompany.ResponseValue?>() {
                    override fun onSuccess(response: GetCompany.ResponseValue?) {
                        val company = response?.company!!
                        voipFallbackEnabled = company.isPstnFallbackEnabled
                        // The elvis operator binds inside the if branch, so 0.85 applies only when
                        // fallback is disabled.
                        numberSensitivity = if (voipFallbackEnabled) company.fallbackNumberThreshold
                            ?: configuration.pstnFallbackSensitivity else 0.85
                        Logger.debug(
                            "Fallback number sensitivity is [%.2f]",
                            numberSensitivity
                        )
                        this@MenuPresenter.company = company
                        // The company is kept in the presenter for channel filtering and also
                        // stored in localRepository.
                        localRepository.setCompany(company)
                    }
                })
            // Only success is acted on and errors are ignored. The response!! below throws when
            // the use case delivers null.
            useCaseHandler.executeOnMainThread(
                getSelectedMenu, GetSelectedMenu.RequestValues(
                    ujetContext.companyKey
                ),
                object : UseCase.UseCaseCallback<GetSelectedMenu.ResponseValue?> {
                    override fun onSuccess(response: GetSelectedMenu.ResponseValue?) {
                        checkSingleChannel(response!!.menu)
                        saveRecordingOption(response.menu.recordingOption)
                    }

                    override fun onError() {}
                })
            // startIndex takes priority over a non-empty rootMenus. Example: startIndex 2 sets
            // defaultIndex to 2, and resetToRootMenus shows rootMenus with item 2 preselected
            // after a 200 ms delay on the main looper.
            if (startIndex > 0) {
                defaultIndex = startIndex
                MainLooper.postDelayed(this@MenuPresenter::resetToRootMenus, 200)
            } else if (rootMenus.isNotEmpty()) {
                menus = rootMenus
                showMenus(false)
            } else {
                loadMenus()
            }
            // The refresh runs only when the stored skip_splash preference is true, the
            // constructor asked for a forced company update, and the FAQ prompt has not been shown
            // yet. A failure finishes the view without checking whether it is active.
            if (ujetContext.sharedPreferences.getBoolean("skip_splash", false)
                && forceCompanyUpdate
                && !faqShown) {
                useCaseHandler.executeInBackgroundWithCallback(getCompany, GetCompany.RequestValues(true),
                    object : UseCase.UseCaseCallback<GetCompany.ResponseValue?> {
                        override fun onSuccess(response: GetCompany.ResponseValue?) {
                            val company = response?.company!!
                            voipFallbackEnabled = company.isPstnFallbackEnabled
                            numberSensitivity = if (voipFallbackEnabled) company.fallbackNumberThreshold
                                ?: configuration.pstnFallbackSensitivity else 0.85
                            Logger.debug("Fallback number sensitivity is [%.2f]", numberSensitivity)
                            this@MenuPresenter.company = company
                            localRepository.setCompany(company)
                            // The FAQ prompt needs all three: the company FAQ setting is
                            // available, companyKey is null or empty, and the view is still
                            // active. faqShown then stops a repeat on a later onStart.
                            if (this@MenuPresenter.company?.faqSetting?.isAvailable == true && ujetContext.companyKey.isNullOrEmpty() && view.isActive) {
                                view.showFaqPrompt()
                                faqShown = true
                            }
                        }

                        override fun onError() {
                            view.finish()
                        }
                    })
            }

            // The flag is cleared right after queuing, so audible messages are requested at most
            // once per presenter. No callback is attached, so the result is not seen here.
            if (audibleMessagesPending) {
                useCaseHandler.executeInBackground(
                    getAudibleMessages,
                    GetAudibleMessages.RequestValues(true)
                )
                audibleMessagesPending = false
            }
        }
    }

    /**
     * ChannelRouter.Delegate callback. The dialog name and bundle go to the view unchanged.
     */
    override fun onResult(dialog: String, data: Bundle) {
        view.handleDialogResult(dialog, data)
    }

    /**
     * Closing the routed screen loads the menus again.
     */
    override fun onClosed() {
        // If menus is already set, this redisplays it using alternateIndex instead of fetching
        // again.
        loadMenus()
    }

    /**
     * Picks alternateIndex or defaultIndex as the preselected item. Unlike showMenus, it does not
     * change list visibility or the next button.
     */
    private fun showMenuItems(menus: Array<Menu>, isPreferredMenuCall: Boolean) {
        if (view.isActive) {
            val defaultIndex = if (isPreferredMenuCall) alternateIndex else defaultIndex
            view.displayMenus(menus, defaultIndex)
        }
    }

    /**
     * A null or empty list shows the no-menus state without checking isActive. A non-empty list is
     * displayed, then the list is made visible and the next button enabled.
     */
    private fun showMenus(isPreferredMenuCall: Boolean) {
        val size = (if (menus == null) 0 else menus!!.size)
        if (size == 0) {
            view.showNoMenus()
        } else {
            menus?.let { menus ->
                showMenuItems(menus, isPreferredMenuCall)
                if (view.isActive) {
                    view.setMenuListVisible(true)
                    view.setNextButtonEnabled(true)
                }
            }
        }
    }

    /**
     * Guard step before connectMenuChannel. It returns silently when no channel is available. When
     * the first channel is an external deflection links channel, it goes on only if there is
     * exactly one link: null or no links return silently, and two or more show the no-channel
     * message. forceSelected becomes connectMenuChannel's isTopLevelCall.
     */
    private fun showLeafMenu(menu: Menu, forceSelected: Boolean) {
        val availableChannels = menu.channels.getAvailableChannels(company)
        if (availableChannels.isEmpty()) {
            return
        }
        // isWithinSensitivity is only asked while the view is active. The swap changes this local
        // list, and connectMenuChannel fetches and swaps its own copy again.
        if (view.isActive && !view.isWithinSensitivity(numberSensitivity) && voipFallbackEnabled) {
            substituteVoipChannel(availableChannels)
        }
        val channel = availableChannels.first()
        if (channel is ExternalDeflectionLinks) {
            val links = channel.externalLinks
            if (links.isNullOrEmpty()) {
                return
            }
            if (links.size != 1) {
                view.showNoChannelAvailable()
                return
            }
        }
        connectMenuChannel(menu, forceSelected)
    }

    /**
     * Cached menus are redisplayed. Otherwise a loading state is shown and either the root menus
     * (menuId 0) or the single menu menuId is fetched.
     */
    fun loadMenus() {
        if (menus != null) {
            showMenus(true)
            showCurrentMenuTitle()
        } else {
            if (view.isActive) {
                view.showLoading()
            }
            if (menuId == 0) {
                // Two stages: a main-thread GetMenus request gives a quick first display, then a
                // background GetMenus request with different flags decides the final list. Both
                // the success and the error of the first stage lead to the second request, so the
                // background result always sets the end state.
                useCaseHandler.executeOnMainThread(getMenus,
                    GetMenus.RequestValues(false, ujetContext.companyKey, true),
                    object : UseCase.UseCaseCallback<GetMenus.ResponseValue?> {
                        override fun onSuccess(response: GetMenus.ResponseValue?) {
                            // Throws if the response is null. An empty root list skips all
                            // first-stage display but still hides the list and starts the
                            // background request.
                            val rootMenus = response?.menus!!
                            if (rootMenus.isNotEmpty()) {
                                val rootMenu = rootMenus[0]
                                // With a single root, its children are shown, or the roots
                                // themselves when it has no children.
                                if (response.isSingleRoot) {
                                    val menus = rootMenu.children
                                    if (menus != null && menus.isNotEmpty()) {
                                        showMenuItems(menus, false)
                                    } else {
                                        showMenuItems(response.menus, false)
                                    }
                                } else {
                                    if (response.menus.size > 1) {
                                        showMenuItems(response.menus, false)
                                    } else {
                                        val redirect = rootMenu.redirect
                                        if (redirect != null) {
                                            channelRouter.handleContactOption(rootMenu, redirect)
                                        } else {
                                            val channels = rootMenu.channels.getAvailableChannels(company)
                                            if (view.isActive && !view.isWithinSensitivity(numberSensitivity) && voipFallbackEnabled) {
                                                substituteVoipChannel(channels)
                                            }
                                            // One available channel goes through showLeafMenu.
                                            // None lists the roots. Several pick the channel
                                            // matching ujetContext.preferredChannel and route it
                                            // directly, or show the no-channel message when there
                                            // is no match.
                                            if (channels.size == 1) {
                                                showLeafMenu(rootMenu, false)
                                            } else if (channels.isEmpty()) {
                                                showMenuItems(response.menus, false)
                                            } else {
                                                val availableChannel =
                                                    PreferredChannelUtil.getPreferredChannel(
                                                        channels,
                                                        ujetContext.preferredChannel
                                                    )
                                                if (availableChannel != null) {
                                                    saveRecordingOption(rootMenu.recordingOption)
                                                    channelRouter.routeChannel(
                                                        rootMenu,
                                                        availableChannel,
                                                        company
                                                    )
                                                } else {
                                                    view.showNoChannelAvailable()
                                                }
                                            }
                                        }
                                    }
                                }
                            } // end of root menus check
                            // The list is hidden after the first stage whatever happened above. It
                            // becomes visible again only when the background result goes through
                            // showMenus with a non-empty list.
                            if (view.isActive) {
                                view.setMenuListVisible(false)
                            }
                            useCaseHandler.executeInBackgroundWithCallback(getMenus,
                                GetMenus.RequestValues(
                                    true,
                                    ujetContext.companyKey,
                                    false
                                ),
                                object : UseCase.UseCaseCallback<GetMenus.ResponseValue?> {
                                    override fun onSuccess(response: GetMenus.ResponseValue?) {
                                        val rootMenus = response?.menus!!
                                        // A single root is selected as if tapped, which may
                                        // persist it, redirect, connect or show its children.
                                        // Several roots replace menus and are shown with
                                        // defaultIndex.
                                        if (response.isSingleRoot) {
                                            if (response.menus.isNotEmpty()) {
                                                selectMenu(response.menus[0])
                                            } else if (view.isActive) {
                                                view.showNoMenus()
                                            }
                                        } else {
                                            menus = rootMenus
                                            showMenus(false)
                                        }
                                        // The company is refreshed after the menus only when
                                        // companyKey is not null. A failed refresh finishes the
                                        // view.
                                        if (ujetContext.companyKey != null) {
                                            useCaseHandler.executeInBackgroundWithCallback(
                                                getCompany,
                                                GetCompany.RequestValues(true),
                                                object :
                                                    UseCase.UseCaseCallback<GetCompany.ResponseValue?> {
                                                    override fun onSuccess(response: GetCompany.ResponseValue?) {
                                                        val company = response?.company!!
                                                        voipFallbackEnabled = company.isPstnFallbackEnabled
                                                        numberSensitivity = if (voipFallbackEnabled) company.fallbackNumberThreshold
                                                            ?: configuration.pstnFallbackSensitivity else 0.85
                                                        Logger.debug(
                                                            "Fallback number sensitivity is [%.2f]",
                                                            numberSensitivity
                                                        )
                                                        this@MenuPresenter.company = company
                                                        localRepository.setCompany(company)
                                                        if (this@MenuPresenter.company?.faqSetting?.isAvailable == true && ujetContext.companyKey.isNullOrEmpty() && view.isActive) {
                                                            view.showFaqPrompt()
                                                            faqShown = true
                                                        }
                                                    }

                                                    override fun onError() {
                                                        view.finish()
                                                    }
                                                })
                                        }
                                    }

                                    // A failed background fetch shows a connection error and
                                    // closes the screen, but only while the view is active.
                                    override fun onError() {
                                        if (view.isActive) {
                                            view.showConnectionError()
                                            view.finish()
                                        }
                                    }
                                })
                        }

                        // When the first stage fails, nothing is displayed from it. The background
                        // request runs with the same handling as in the success path.
                        override fun onError() {
                            useCaseHandler.executeInBackgroundWithCallback(getMenus,
                                GetMenus.RequestValues(true, ujetContext.companyKey, false),
                                object : UseCase.UseCaseCallback<GetMenus.ResponseValue?> {
                                    override fun onSuccess(response: GetMenus.ResponseValue?) {
                                        if (response!!.isSingleRoot) {
                                            if (response.menus.isNotEmpty()) {
                                                selectMenu(response.menus[0])
                                            } else if (view.isActive) {
                                                view.showNoMenus()
                                            }
                                        } else {
                                            menus = response.menus
                                            showMenus(false)
                                        }
                                        if (ujetContext.companyKey != null) {
                                            useCaseHandler.executeInBackgroundWithCallback(
                                                getCompany,
                                                GetCompany.RequestValues(true),
                                                object :
                                                    UseCase.UseCaseCallback<GetCompany.ResponseValue?> {
                                                    override fun onSuccess(response: GetCompany.ResponseValue?) {
                                                        val company = response?.company!!
                                                        voipFallbackEnabled = company.isPstnFallbackEnabled
                                                        numberSensitivity = if (voipFallbackEnabled) company.fallbackNumberThreshold
                                                            ?: configuration.pstnFallbackSensitivity else 0.85
                                                        Logger.debug(
                                                            "Fallback number sensitivity is [%.2f]",
                                                            numberSensitivity
                                                        )
                                                        this@MenuPresenter.company = company
                                                        localRepository.setCompany(company)
                                                        if (this@MenuPresenter.company?.faqSetting?.isAvailable == true && ujetContext.companyKey.isNullOrEmpty() && view.isActive) {
                                                            view.showFaqPrompt()
                                                            faqShown = true
                                                        }
                                                    }

                                                    override fun onError() {
                                                        view.finish()
                                                    }
                                                })
                                        }
                                    }

                                    override fun onError() {
                                        if (view.isActive) {
                                            view.showConnectionError()
                                            view.finish()
                                        }
                                    }
                                })
                        }
                    })
                // Runs right after the first request is queued. currentMenu is never set on this
                // path, so it shows the default title unless the view is inactive.
                showCurrentMenuTitle()
            } else {
                // Fetches menuId alone, stores it as currentMenu for the title, and lists its
                // children. A null menu or null children leaves the menu list unchanged. Errors
                // show a load error and hide progress while the view is active.
                useCaseHandler.executeOnMainThread(getMenu,
                    GetMenu.RequestValues(menuId, ujetContext.companyKey, false),
                    object : UseCase.UseCaseCallback<GetMenu.ResponseValue?> {
                        override fun onSuccess(response: GetMenu.ResponseValue?) {
                            currentMenu = response?.menu
                            showCurrentMenuTitle()
                            val currentMenu = currentMenu
                            if (currentMenu != null) {
                                val children = currentMenu.children
                                if (children != null) {
                                    menus = children
                                    showMenus(false)
                                }
                            }
                        }

                        override fun onError() {
                            if (view.isActive) {
                                view.showLoadError()
                                view.hideProgress()
                            }
                        }
                    })
            }
        }
    }

    /**
     * Throws when menu is null. A redirect is persisted and then followed. For a leaf, no channels
     * shows no menus, one channel goes to showLeafMenu with forceSelected true (which persists
     * later in connectMenuChannel), and several are persisted before connectPreferredChannel. A
     * non-leaf replaces menus with its children, and null children show the no-menus state.
     */
    fun selectMenu(menu: Menu?) {
        val redirect = menu!!.redirect
        if (redirect != null) {
            persistSelectedMenu(menu, Runnable { redirectMenu(menu) })
        } else if (menu.isLeafMenu) {
            val channels = menu.channels.getAvailableChannels(company)
            if (channels.isEmpty()) {
                if (view.isActive) {
                    view.showNoMenus()
                }
            } else if (channels.size == 1) {
                showLeafMenu(menu, true)
            } else {
                persistSelectedMenu(menu, Runnable { connectPreferredChannel(menu, channels) })
            }
        } else {
            this.menus = menu.children
            showMenus(false)
        }
    }

    private fun checkSingleChannel(menu: Menu?) {
        if (menu != null) {
            val menuChannels = menu.channels
            if (menuChannels != null) {
                val availableChannels = menuChannels.getAvailableChannels(company)
                if (availableChannels != null && availableChannels.size == 1 && configuration.isShowSingleChannelEnabled) {
                }
            }
        }
    }

    /**
     * Runs after saveAndOpenMenu has persisted the menu, and does nothing while the view is
     * inactive. It sends one deflection event per queue-deflection entry, then follows the
     * redirect, connects a leaf, or asks the view to show the child menu by id.
     */
    private fun openMenu(menu: Menu) {
        if (view.isActive) {
            checkSingleChannel(menu)
            saveRecordingOption(menu.recordingOption)
            val deflectedQueues = menu.queueDeflection
            if (deflectedQueues != null && deflectedQueues.isNotEmpty()) {
                for (i in deflectedQueues.indices) {
                    // Each entry deflects to the next entry's queue, and the last entry deflects
                    // to the menu id. Example: entries with queue ids 5 and 7 on menu 9 give
                    // events 5 to 7 and 7 to 9.
                    val toQueue =
                        if (i == deflectedQueues.size - 1) menu.id else if (i + 1 < deflectedQueues.size) deflectedQueues[i + 1].queueId else 0
                    val reason = deflectedQueues[i].reason
                    val fromQueue = deflectedQueues[i].queueId
                    // Send the queue deflection event.
                    deflectedEventManager.run {
                        // Settings are reloaded on every iteration before language is read. No
                        // event is sent when language is null or either queue id is 0 or less.
                        loadSettings()
                        language?.let { language ->
                            if (fromQueue > 0 && toQueue > 0) {
                                dispatchRequest(
                                    SendDeflectedEvent.RequestValues(
                                        DeflectedEventRequest.create(
                                            DeflectedEventData.createQueueDeflectedEvent(
                                                language,
                                                fromQueue,
                                                toQueue,
                                                reason
                                            )
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }
            val redirect = menu.redirect
            if (redirect != null) {
                channelRouter.handleContactOption(menu, redirect)
            } else if (menu.isLeafMenu) {
                val channels = menu.channels.getAvailableChannels(company)
                // Exactly one channel uses showLeafMenu with forceSelected false, so it connects
                // without persisting again. Any other count goes through the VoIP swap and
                // preferred-channel choice.
                if (channels.size == 1) {
                    showLeafMenu(menu, false)
                } else {
                    if (view.isActive && !view.isWithinSensitivity(numberSensitivity) && voipFallbackEnabled) {
                        substituteVoipChannel(channels)
                    }
                    val channel = PreferredChannelUtil.getPreferredChannel(
                        channels,
                        ujetContext.preferredChannel
                    )
                    if (channel != null) {
                        saveRecordingOption(menu.recordingOption)
                        channelRouter.routeChannel(menu, channel, company)
                    } else {
                        view.showNoChannelAvailable()
                    }
                }
            } else {
                view.showChildMenu(menu.id)
            }
        }
    }

    /**
     * With isTopLevelCall true, the menu is persisted first and then exactly one follow-up runs.
     * If a preferred channel exists, the first listed channel is routed. If not and the
     * show-single-channel setting is on, the no-channel message is shown. Otherwise the first
     * listed channel is routed through connectChannelFromList.
     */
    private fun connectMenuChannel(menu: Menu, isTopLevelCall: Boolean) {
        val channels = menu.channels.getAvailableChannels(company)
        if (view.isActive && !view.isWithinSensitivity(numberSensitivity) && voipFallbackEnabled) {
            substituteVoipChannel(channels)
        }
        val channel = PreferredChannelUtil.getPreferredChannel(channels, ujetContext.preferredChannel)
        if (isTopLevelCall) {
            when {
                channel != null -> {
                    persistSelectedMenu(menu, Runnable { connectFirstChannel(menu, channels) })
                    return
                }
                configuration.isShowSingleChannelEnabled -> {
                    persistSelectedMenu(menu, Runnable { handleNoChannelAvailable(menu) })
                    return
                }
                else -> {
                    persistSelectedMenu(menu, Runnable { connectChannelFromList(menu, channels) })
                    return
                }
            }
        }
        // Without a top-level call, the first listed channel is routed when a preferred channel
        // exists or the show-single-channel setting is off. Otherwise the no-channel message is
        // shown.
        if (channel != null || !configuration.isShowSingleChannelEnabled) {
            checkSingleChannel(menu)
            saveRecordingOption(menu.recordingOption)
            channelRouter.routeChannel(menu, channels[0], company)
        } else {
            // not the top-level call and there is no channel to show for this menu
            view.showNoChannelAvailable()
        }
    }

    /**
     * Clears the loading state before showing the message, but only while the view is active.
     */
    private fun handleNoChannelAvailable(menu: Menu) {
        if (view.isActive) {
            view.hideLoading()
            view.showNoChannelAvailable()
        }
    }

    /**
     * Saves menu.id under companyKey on the main thread. The runnable runs on both success and
     * error, so a failed save never blocks navigation.
     */
    private fun persistSelectedMenu(menu: Menu, runnable: Runnable) {
        useCaseHandler.executeOnMainThread(saveSelectedMenu, SaveSelectedMenu.RequestValues(menu.id,
            ujetContext.companyKey), object : UseCase.UseCaseCallback<SaveSelectedMenu.ResponseValue?> {
            override fun onSuccess(response: SaveSelectedMenu.ResponseValue?) {
                runnable.run()
            }

            override fun onError() {
                runnable.run()
            }
        })
    }

    /**
     * Public path for opening a menu: persist first, then openMenu.
     */
    fun saveAndOpenMenu(menu: Menu) {
        persistSelectedMenu(menu, Runnable { openMenu(menu) })
    }

    /**
     * Routes the first channel in the list with the menu and the cached company.
     */
    private fun connectFirstChannel(menu: Menu, channels: MutableList<Channel>) {
        checkSingleChannel(menu)
        saveRecordingOption(menu.recordingOption)
        channelRouter.routeChannel(menu, channels[0], company)
    }

    /**
     * Posted with a delay from onStart. It shows rootMenus with defaultIndex, which onStart has
     * already set to startIndex.
     */
    private fun resetToRootMenus() {
        menus = rootMenus
        showMenus(false)
    }

    /**
     * Runs after persistence. The VoIP swap is applied here to the list captured in selectMenu,
     * using the sensitivity and company known at this moment.
     */
    private fun connectPreferredChannel(menu: Menu, channels: MutableList<Channel>) {
        if (view.isActive && !view.isWithinSensitivity(numberSensitivity) && voipFallbackEnabled) {
            substituteVoipChannel(channels)
        }
        val channel = PreferredChannelUtil.getPreferredChannel(channels, ujetContext.preferredChannel)
        if (channel != null) {
            saveRecordingOption(menu.recordingOption)
            channelRouter.routeChannel(menu, channel, company)
        } else {
            if (view.isActive) {
                view.hideLoading()
                view.showNoChannelAvailable()
            }
        }
    }

    /**
     * Routes the first channel in the list, following the same steps as connectFirstChannel.
     */
    private fun connectChannelFromList(menu: Menu, channels: MutableList<Channel>) {
        checkSingleChannel(menu)
        saveRecordingOption(menu.recordingOption)
        channelRouter.routeChannel(menu, channels[0], company)
    }

    /**
     * Reached only from selectMenu after it has checked that redirect is not null, which the !!
     * relies on. The loading state is cleared before the router takes over.
     */
    private fun redirectMenu(menu: Menu) {
        if (view.isActive) {
            view.hideLoading()
        }
        val redirect = menu.redirect
        channelRouter.handleContactOption(menu, redirect!!)
    }

    companion object {

        /**
         * Replaces the VoIP channel with a PSTN call channel
         *
         * @param channels available channels for MenuContactOption
         */
        fun substituteVoipChannel(channels: MutableList<Channel>) {
            // Works on the list in place, and only the first VoIP and first PSTN entries are
            // considered. Example: Chat plus VoIP becomes Chat plus a new PSTN channel built from
            // the VoIP one. VoIP plus a disabled PSTN becomes just that PSTN, now enabled. A list
            // without VoIP is left unchanged.
            val existingVoip =
                channels.filterIsInstance(InstantCallChannel::class.java).firstOrNull()
            val existingPstn =
                channels.filterIsInstance(PstnCallChannel::class.java).firstOrNull()
            if (existingVoip != null) {
                existingVoip.isEnabled = false
                channels.remove(existingVoip)
                if (existingPstn == null) {
                    channels.add(PstnCallChannel(existingVoip))
                } else {
                    existingPstn.isEnabled = true
                }
                Logger.debug("VoIP call is substituted because of bad network")
            }
        }

        private fun saveRecordingOption(recordingOption: String?) {
            if (!recordingOption.isNullOrBlank()) {
                "record_ask_user" == recordingOption
            }
        }
    }
}
