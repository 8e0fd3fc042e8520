/*
 * Drives one chat session for the chat service: it creates the chat from a menu, polls the server
 * for its state, and ends or updates it, reporting each outcome to a single ChatStatusListener.
 * createChat stores the new Chat and starts polling. schedulePollingIfAvailable and fetchChat then
 * form a loop that posts one delayed fetch at a time on the main looper and re-arms after each
 * answer until isChatActive turns false. Every server answer for the current chat goes through
 * updateChat, which drops chats whose id differs from the stored one. The callbacks in this
 * package write back into chat and chatActive, so a chat is ended by clearing chatActive (which
 * stops the loop) and, on terminal results, chat itself. loadMenus is the entry point that takes
 * the first root menu and either asks for a smart action or calls createChat.
 */
package co.lorbemex.android.service.chat

import android.content.Context
import co.lorbemex.android.UjetPayloadType
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.menu.usecase.GetMenus
import co.lorbemex.android.clean.domain.menu.usecase.SaveSelectedMenu
import co.lorbemex.android.clean.entity.company.Company
import co.lorbemex.android.clean.entity.menu.Menu
import co.lorbemex.android.common.TaskCallback
import co.lorbemex.android.common.util.ApiRequestUtil
import co.lorbemex.android.common.util.ForceUpdatedCompanyCallback
import co.lorbemex.android.common.util.PreferredChannelUtil
import co.lorbemex.android.common.util.SaveSelectedMenuCallback
import co.lorbemex.android.commons.util.MainLooper
import co.lorbemex.android.data.constant.ChatStatus
import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.data.constant.PostSessionTransferStatus
import co.lorbemex.android.data.model.Chat
import co.lorbemex.android.data.model.VirtualAgentSettings
import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage
import co.lorbemex.android.commons.domain.chat.message.base.SendableChatMessage
import co.lorbemex.android.commons.domain.chat.message.TaskVaChatMessage
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.internal.UjetInternal
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.entrypoints.chat.ChatTransportFactory
import co.lorbemex.android.service.common.RequestSignedCustomDataCallback
import co.lorbemex.android.smartaction.manager.SmartActionManager
import java.net.HttpURLConnection
import kotlin.jvm.internal.Ref

/**
 * Holds at most one chat at a time, because createChat refuses to start while chat is set and the
 * end callbacks clear it to null.
 */
class ChatManager internal constructor(
    val apiManager: ApiManager,
    private val chatFactory: ChatFactory
) {

    /**
     * Set by createChat and replaced only through updateChat with a chat of the same id;
     * SendChatEndRequestCallback sets it back to null when the chat ends.
     */
    var chat: Chat? = null
        internal set
    /**
     * Together with a non-null chat, these flags make up isChatActive, so clearing chatActive
     * alone stops polling while the chat stays readable.
     */
    internal var chatActive: Boolean = false
    internal var chatEnded: Boolean = false

    var chatStatusListener: ChatStatusListener? = null
    /**
     * Menu id of a creation in flight, or 0 when none; createChat rejects ids <= 0, so 0 never
     * matches a real menu.
     */
    private var pendingMenuId: Int = 0
    /**
     * True while one delayed fetch is posted or its request is running, which keeps a single poll
     * loop.
     */
    private var pollingScheduled: Boolean = false
    /**
     * Written only by setPausedState and read through isTaskVaActive.
     */
    private var paused: Boolean = false

    /**
     * Lets the short virtual agent delay apply at most once. The queued branch also sets it, so
     * after a queued phase a VaAssigned chat falls through to the push-token rules.
     */
    private var vaDelayUsed: Boolean = false

    val isChatActive get() = chat != null && chatActive && !chatEnded

    /**
     * Read once per scheduled poll, and the getter changes vaDelayUsed, so reading it anywhere
     * else would use up the one short delay. Example: a queued chat gets 5000 ms. A VaAssigned
     * chat with no earlier queued or null read gets 5000 ms once. After that, a chat gets 30000 ms
     * with a push token, 2000 ms without a token while channelId is null, and 30000 ms without a
     * token once it has a channelId.
     */
    private val pollInterval: Long
        get() {
            val chat = chat
            if (chat == null || chat.chatStatus === ChatStatus.Queued) {
                vaDelayUsed = true
                return VA_POLL_INTERVAL
            }
            // Poll sooner once after the chat is assigned to a virtual agent
            if (!vaDelayUsed && chat.chatStatus === ChatStatus.VaAssigned) {
                vaDelayUsed = true
                return VA_POLL_INTERVAL
            }
            val listener = UjetInternal.ujetRequestListener
            // Requires UjetInternal.ujetRequestListener to be set; the !! throws otherwise.
            val pushToken = listener!!.onRequestPushToken()
            return when {
                pushToken != null -> CHAT_POLL_INTERVAL
                chat.channelId == null -> CHAT_QUEUE_POLL_INTERVAL
                else -> CHAT_INIT_POLL_INTERVAL
            }
        }

    /**
     * The manager's events and the chat service's. The chat service implements the second group;
     * events of the first group that it does not take hand on to their counterparts there (an
     * error to onChatFailed, an ended chat to onChatUpdated, a missing transport to
     * onChatLibraryNotFound, the virtual agent settings to onVirtualAgentSettingsReceived), and
     * the others do nothing by default.
     */
    interface ChatStatusListener {

        fun onChatCreated(chat: Chat)

        fun onChatError(message: String, httpCode: Int, errorCode: String?) {
            onChatFailed(message, httpCode, errorCode)
        }

        fun onChatCreateError(statusCode: Int) {
            onChatFailed("Chat create failed", statusCode, null)
        }

        fun onChatUpdated(chat: Chat)

        fun onChannelUnavailable() {}

        fun onTransportUnavailable() {
            onChatLibraryNotFound()
        }

        fun onChatEnded(chat: Chat) {
            onChatUpdated(chat)
        }

        fun onResumeFailed() {
            onError()
        }

        fun onMenusLoaded(menus: List<Menu>) {}

        fun onError()

        fun onVirtualAgentSettingsLoaded(virtualAgentSettings: VirtualAgentSettings?) {
            onVirtualAgentSettingsReceived(virtualAgentSettings)
        }

        fun onPostSessionTransferUpdated(success: Boolean?) {}

        fun onSmartActionRequired(menuId: Int) {}

        fun onChatFailed(reason: String, errorCode: Int, errorMessage: String?)

        fun onChatNotFound(chat: Chat)

        fun onInputStateChanged(isEnabled: Boolean?)

        fun onCommunicationChanged()

        fun onConnectionFailed()

        fun onChatNotSupported(chatId: Int)

        fun onChatLibraryNotFound()

        fun onVirtualAgentSettingsReceived(settings: VirtualAgentSettings?)

        fun onChatMessagesReceived(chatMessages: List<ChatMessage>?)

        fun onCountChanged(count: Int)
    }

    /**
     * Set by the chat service while it runs, and when it has stopped: the chat is active (polled) while the service runs.
     */
    var isRunning: Boolean
        get() = chatActive
        set(value) { chatActive = value }
    var isStopped = false

    /**
     * Starts polling the chat, when there is an active one.
     */
    fun start() {
        schedulePollingIfAvailable()
    }

    /**
     * Ends the chat on the server (canceled or finished); the result ends it here through
     * SendChatEndRequestCallback.
     */
    fun sendChatEndRequest(chatId: Int, isCanceled: Boolean) {
        // Passes endRequested = true, so on success the callback only clears chatActive and leaves
        // chat in place; on failure it reports onChatEnded and clears chat.
        apiManager.updateChat(
            chatId, if (isCanceled) "canceled" else "finished", null,
            SendChatEndRequestCallback(this, true, chatId)
        )
    }

    /**
     * Does nothing without an active chat or while a fetch is already pending; the delay is read
     * from pollInterval exactly once per scheduled fetch.
     */
    fun schedulePollingIfAvailable() {
        if (!isChatActive || pollingScheduled) {
            return
        }
        MainLooper.postDelayed(Runnable(::fetchChat), pollInterval)
        // Set after posting; fetchChat and its callbacks clear it before re-arming, which is what
        // lets the schedulePollingIfAvailable call inside them post the next fetch.
        pollingScheduled = true
    }

    private fun fetchChat() {
        // The chat may have ended during the delay; clearing the flag here lets a later start()
        // arm polling again.
        if (!isChatActive) {
            pollingScheduled = false
            return
        }
        val chatId = chat!!.id
        val request = HttpRequest.Builder(apiManager.baseUrl, "chats/{chatId}", HttpMethod.Get)
            .addBodyParam("chatId", chatId)
            .build()
        apiManager.runner.execute(request, Chat::class.java, object : ApiCallback<Chat> {
            override fun onSuccess(request: HttpRequest, response: ApiResponse<Chat>) {
                pollingScheduled = false
                if (!isChatActive) {
                    // If chat destroyed while polling is in progress
                    return
                }
                val chat = response.data as Chat?
                if (response.statusCode == HttpURLConnection.HTTP_OK && chat != null) {
                    updateChat(chat)
                }
                schedulePollingIfAvailable()
            }

            override fun onFailure(request: HttpRequest, e: Throwable) {
                pollingScheduled = false
                if (!isChatActive) {
                    // If chat destroyed while polling is in progress
                    return
                }
                // Errors are not reported to the listener; the loop retries after the next
                // interval.
                schedulePollingIfAvailable()
            }
        })
    }

    /**
     * Drops the answer when no chat is stored or the ids differ, so a late response for an earlier
     * chat can neither overwrite the current one nor reach the listener.
     */
    internal fun updateChat(chat: Chat) {
        if (this.chat == null || this.chat!!.id != chat.id) {
            return
        }
        this.chat = chat
        chatStatusListener?.onChatUpdated(chat)
    }

    /**
     * One-off fetch outside the poll loop: it needs only a stored chat, not chatActive, leaves
     * pollingScheduled alone, and only logs its failures.
     */
    fun refreshChat() {
        if (chat == null) {
            return
        }
        val chatId = chat!!.id
        val request = HttpRequest.Builder(apiManager.baseUrl, "chats/{chatId}", HttpMethod.Get)
            .addBodyParam("chatId", chatId)
            .build()
        apiManager.runner.execute(request, Chat::class.java, object : ApiCallback<Chat> {
            override fun onSuccess(request: HttpRequest, response: ApiResponse<Chat>) {
                val chat = response.data as Chat?
                if (response.statusCode == HttpURLConnection.HTTP_OK && chat != null) {
                    updateChat(chat)
                    return
                }
                Logger.warning("Failed to refresh chat %d", chatId)
            }

            override fun onFailure(request: HttpRequest, e: Throwable) {
                Logger.warning(e, "Failed to refresh chat %d", chatId)
            }
        })
    }

    /**
     * Three guards run first. An existing chat is only logged, a menu id <= 0 is reported as
     * onChatError with http code 0, and a repeat of the pending menu is logged. A different menu
     * id while one is pending is not blocked and replaces pendingMenuId.
     */
    fun createChat(menuId: Int) {
        if (chat != null) {
            Logger.warning("Already chat %d is in progress", chat!!.id)
            return
        }
        if (menuId <= 0) {
            chatStatusListener?.onChatError("No menu id to create a chat", 0, null)
            return
        }
        if (pendingMenuId == menuId) {
            Logger.error("Already creating a chat with menu %d", pendingMenuId)
            return
        }

        pendingMenuId = menuId

        // Every outcome resets pendingMenuId to 0 so the same menu can be tried again; only
        // success stores the chat, starts polling and loads the virtual agent settings in the
        // chat's language.
        val callback = object  : ChatFactory.Callback {
            override fun onChatCreated(chat: Chat) {
                pendingMenuId = 0
                this@ChatManager.chat = chat
                chatStatusListener?.onChatCreated(chat)
                schedulePollingIfAvailable()
                getVirtualAgentSettings(menuId, chat.language)
            }

            fun onTransportUnavailable() {
                pendingMenuId = 0
                chatStatusListener?.onTransportUnavailable()
            }

            override fun onError(httpCode: Int, errorCode: String?) {
                pendingMenuId = 0
                chatStatusListener?.onChatError("Failed to create a chat", httpCode, errorCode)
            }

            override fun onErrorCode(statusCode: Int) {
                pendingMenuId = 0
                chatStatusListener?.onChatCreateError(statusCode)
            }
        }

        // With no ChatTransportFactory entry point registered, the chat is never requested from
        // chatFactory.
        val allTransportFactories = EntryPointFactory.provideEntryPoints(ChatTransportFactory::class.java)
        if (allTransportFactories.isEmpty()) {
            Logger.warning("No chat transports available")
            callback.onTransportUnavailable()
        } else {
            val customDataDelegate = chatFactory.customDataDelegate
            if (customDataDelegate != null) {
                // The chat is created once the signed custom data arrives
                val createCallback = ChatFactoryCreateCallback(chatFactory, menuId, callback)
                // The timeout is armed before the host is asked to sign; the host's answer reaches
                // createCallback through RequestSignedCustomDataCallback.
                customDataDelegate.scheduleTimeout(createCallback)
                UjetInternal.ujetRequestListener!!.onSignPayloadRequest(
                    HashMap(),
                    UjetPayloadType.CustomData,
                    RequestSignedCustomDataCallback(customDataDelegate, createCallback)
                )
            } else {
                // Without a delegate the chat starts at once with null custom data.
                chatFactory.startChat(menuId, null, callback)
            }
        }

        Logger.info("Creating chat with menu %d", menuId)
    }

    /**
     * A virtual agent swap reloads the menu's virtual agent settings in the chat's language.
     */
    fun refreshMenu(menuId: Int, menuKey: String?) {
        getVirtualAgentSettings(menuId, chat?.language)
    }

    /**
     * True while a task virtual agent takes the end user's messages: the paused state that the
     * taskVaStarted/taskVaFinished events set.
     */
    val isTaskVaActive: Boolean get() = paused

    /**
     * Sends the message to the chat's task virtual agent; onSuccess gets the id of the stored message.
     */
    fun sendMessageToTaskVa(message: SendableChatMessage, onSuccess: (Int) -> Unit, onFailure: () -> Unit) {
        // Without a chat, onFailure runs at once and no request is sent.
        val chatId = chat?.id ?: return onFailure()
        val request = HttpRequest.Builder(apiManager.baseUrl, "chats/{chatId}/task_va_messages", HttpMethod.Post)
            .addBodyParam("chatId", chatId)
            .setJsonBody(message.toJson().toString())
            .addHeader("Content-Type", "application/json; charset=UTF-8")
            .build()
        apiManager.runner.execute(request, TaskVaChatMessage::class.java, SendMessageToTaskVaCallback(onSuccess, onFailure))
    }

    /**
     * The listener gets onVirtualAgentSettingsLoaded on every HTTP answer, with null when no
     * settings were parsed; transport failures are only logged, so the listener hears nothing
     * then.
     */
    fun getVirtualAgentSettings(menuId: Int, language: String?) {
        val callback = object : ApiCallback<VirtualAgentSettings> {
            override fun onSuccess(request: HttpRequest, response: ApiResponse<VirtualAgentSettings>) {
                if (response.data == null) {
                    Logger.warning("Failed to get virtual agent settings for menu %d and language \"%s\": %s", menuId, language, response.body)
                }
                chatStatusListener?.onVirtualAgentSettingsLoaded(response.data as VirtualAgentSettings?)
            }

            override fun onFailure(request: HttpRequest, e: Throwable) {
                Logger.warning(e, "Failed to get virtual agent settings for menu %d and language \"%s\"", menuId, language)
            }
        }
        val request = HttpRequest.Builder(apiManager.baseUrl, "menus/{menuId}/virtual_agent_settings", HttpMethod.Get)
            .addBodyParam("menuId", menuId)
            .addQueryParam("lang", language)
            .addQueryParam("channel", "chat")
            .build()
        apiManager.runner.execute(request, VirtualAgentSettings::class.java, callback)
    }

    /**
     * Runs two steps in order: the company request with RequestValues(true), then the root menus.
     * A company error still loads the menus, only with no company, and the ObjectRef carries the
     * company from the first callback into handleMenus.
     */
    fun loadMenus(context: Context) {
        val companyRef = Ref.ObjectRef<Company?>()

        val onGetMenusSuccess: (GetMenus.ResponseValue) -> Unit = {
            handleMenus(it, context, companyRef)
        }

        val onGetMenusError: () -> Unit = {
            chatStatusListener?.onError()
        }

        val onGetCompanySuccess: (GetCompany.ResponseValue) -> Unit = { responseValue ->
            companyRef.element = responseValue.company
            ApiRequestUtil.getForceUpdatedRootMenus(
                context,
                onGetMenusSuccess,
                onGetMenusError
            )
        }

        val onGetCompanyError: () -> Unit = {
            ApiRequestUtil.getForceUpdatedRootMenus(
                context,
                onGetMenusSuccess,
                onGetMenusError
            )
        }

        ApiRequestUtil.getUseCaseHandler().executeInBackgroundWithCallback(
            GetCompany(Injection.provideCompanyRepository(context)),
            GetCompany.RequestValues(true),
            ForceUpdatedCompanyCallback(onGetCompanySuccess, onGetCompanyError)
        )
    }

    /**
     * Does nothing when the menu request was unsuccessful. Otherwise it filters the menu's
     * channels by the company (which may be null), picks the preferred channel, and saves the menu
     * as selected before deciding what to do.
     */
    private fun handleMenus(responseValue: GetMenus.ResponseValue, context: Context, companyRef: Ref.ObjectRef<Company?>) {
        if (responseValue.isSuccess) {
            // Only the first menu is used
            val menus = responseValue.menus
            val menu = menus.firstOrNull() ?: run {
                chatStatusListener?.onChannelUnavailable()
                return
            }

            val enabledChannels = menu.channels.getAvailableChannels(companyRef.element)
            val ujetContext = Injection.provideUjetContext(context)
            val chatChannel = PreferredChannelUtil.getPreferredChannel(enabledChannels, ujetContext.preferredChannel)

            // The menu is saved even when no chat channel is found.
            ApiRequestUtil.getUseCaseHandler().executeOnMainThread(
                SaveSelectedMenu(Injection.provideMenuRepository(context)),
                SaveSelectedMenu.RequestValues(menu.id, ujetContext.menuKey),
                SaveSelectedMenuCallback(context)
            )

            if (chatChannel != null) {
                val sdkMenuSetting = menu.sdkMenuSetting.preSessionSmartActionSetting
                // Eligible pre-session smart actions come first: SmartActionManager is set up for
                // chat and the listener is asked to handle them, without creating the chat here;
                // otherwise the chat is created directly.
                if (sdkMenuSetting != null && sdkMenuSetting.isEligible(menu, chatChannel)) {
                    SmartActionManager.applyPreSessionSettings(sdkMenuSetting)
                    SmartActionManager.updateEnabledActions(sdkMenuSetting)
                    SmartActionManager.dialogShowing = sdkMenuSetting != null && sdkMenuSetting.isSkipEnabled()
                    SmartActionManager.communicationType = CommunicationType.Chat
                    chatStatusListener?.onSmartActionRequired(menu.id)
                } else {
                    createChat(menu.id)
                }
            } else {
                chatStatusListener?.onChannelUnavailable()
            }
        }
    }

    /**
     * Sends the requested status and reacts to the value the server echoes back. Example:
     * requesting InProgress first tells the listener null, meaning pending. If the server then
     * returns a different value, the chat is ended as finished; if the value matches, nothing
     * further happens.
     */
    fun updatePostSessionTransferStatus(postSessionTransferStatus: PostSessionTransferStatus, isEndChatRequested: Boolean) {
        if (chat == null) {
            return // No active chat to update
        }
        val chatId = chat!!.id
        if (postSessionTransferStatus === PostSessionTransferStatus.InProgress) {
            chatStatusListener?.onPostSessionTransferUpdated(null)
        }
        val callback = object  : TaskCallback<Chat> {
            override fun onTaskSuccess(result: Chat) {
                val chat = result

                // End the chat when the returned status differs from the requested one
                if (chat.postSessionTransferStatus != postSessionTransferStatus.value) {
                    // Uses the chat id current when the answer arrives and stops if the chat was
                    // cleared in the meantime.
                    val chatId = this@ChatManager.chat?.id ?: return
                    apiManager.updateChat(
                        chatId, "finished", null,
                        SendChatEndRequestCallback(this@ChatManager, true, chatId)
                    )
                }
            }

            // On failure, an InProgress request made without an end request ends the chat as
            // finished; every other failure reports false to the listener.
            override fun onTaskFailure() {
                Logger.warning("Failed to update post session transfer status for the chat %d", chatId)
                if (postSessionTransferStatus === PostSessionTransferStatus.InProgress && !isEndChatRequested) {
                    val chatId = chat?.id ?: return
                    apiManager.updateChat(
                        chatId, "finished", null,
                        SendChatEndRequestCallback(this@ChatManager, true, chatId)
                    )
                } else {
                    chatStatusListener?.onPostSessionTransferUpdated(false)
                }
            }
        }
        apiManager.updateChat(chatId, null, postSessionTransferStatus.value, callback)
    }

    companion object {
        // Used while there is no chat, while it is queued, and once after a virtual agent is assigned
        private const val VA_POLL_INTERVAL = 5 * 1000L

        // Used without a push token while the chat has no channel id
        private const val CHAT_QUEUE_POLL_INTERVAL = 2 * 1000L

        // Used without a push token once the chat has a channel id
        private const val CHAT_INIT_POLL_INTERVAL = 30 * 1000L

        // Used when a push token is available
        private const val CHAT_POLL_INTERVAL = 30 * 1000L

        /**
         * Returns the first registered entry point whose transport type equals the chat's
         * providerType, or null when none matches or none is registered.
         */
        fun findTransportFactory(chat: Chat): ChatTransportFactory? {
            val chatTransportFactories = EntryPointFactory.provideEntryPoints(ChatTransportFactory::class.java)
            return chatTransportFactories.find { it.getTransportType() == chat.providerType }
        }
    }

    fun setPausedState(value: Boolean) {
        paused = value
    }
}
