/*
 * Runs a chat session as an Android service. onCreate builds the ChatManager, notification
 * manager, message parser, history manager, push event collection and network receiver, and
 * onStartCommand then loads menus or creates the chat. ChatManager reports status changes through
 * chatStatusListener into handleChatUpdate, which saves the chat and registers its agent. It then
 * calls handleChatStatus to create or stop the transport and updateChatUi to drive the attached
 * ChatListener screen. Transport messages are grouped and parsed in chatTransportListener and pass
 * through handleChatMessages to updateMessages, which posts them to chatMessageManager and tracks
 * whether rating and the transcript button apply. Outgoing messages go through sendMessage to the
 * transport or the Task VA, and onDestroy ends the chat and clears shared smart action, session
 * and cache state.
 */
package co.lorbemex.android.service

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import co.lorbemex.android.R
import co.lorbemex.android.UjetErrorCode
import co.lorbemex.android.UjetEventType
import co.lorbemex.android.activity.UjetActivity
import co.lorbemex.android.app.chat.ChatListener
import co.lorbemex.android.app.chat.TransferState
import co.lorbemex.android.app.chat.UjetChatActivity
import co.lorbemex.android.app.common.MenuData
import co.lorbemex.android.app.common.SessionEventData
import co.lorbemex.android.clean.domain.enduser.usecase.GetEndUser
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.common.log.LoggerImpl
import co.lorbemex.android.common.util.ApplicationUtil
import co.lorbemex.android.common.util.ServiceUtil
import co.lorbemex.android.common.util.SessionManagerUtil
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.domain.agent.VirtualAgent
import co.lorbemex.android.commons.domain.chat.message.ChatDismissedChatMessage
import co.lorbemex.android.commons.domain.chat.message.ChatEndedMessage
import co.lorbemex.android.commons.domain.chat.message.ChatMessageContent
import co.lorbemex.android.commons.domain.chat.message.ChatMessageStatus
import co.lorbemex.android.commons.domain.chat.message.EndUserChatMessage
import co.lorbemex.android.commons.domain.chat.message.EndUserPhotoChatMessage
import co.lorbemex.android.commons.domain.chat.message.FormCompleteEventChatMessage
import co.lorbemex.android.commons.domain.chat.message.GreetingChatMessage
import co.lorbemex.android.commons.domain.chat.message.HumanAgentChatMessage
import co.lorbemex.android.commons.domain.chat.message.MediaChatMessage
import co.lorbemex.android.commons.domain.chat.message.NotificationMessage
import co.lorbemex.android.commons.domain.chat.message.SendableNotificationMessage
import co.lorbemex.android.commons.domain.chat.message.ServerMessage
import co.lorbemex.android.commons.domain.chat.message.VideoChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentDocumentChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentPhotoChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentVideoChatMessage
import co.lorbemex.android.commons.domain.chat.message.WebFormChatMessage
import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage
import co.lorbemex.android.commons.domain.chat.message.base.SendableChatMessage
import co.lorbemex.android.commons.libs.graffiti.cache.BitmapMemCache
import co.lorbemex.android.commons.libs.uson.Uson
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.commons.util.MainLooper
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.chat.ChatMessageParser
import co.lorbemex.android.data.constant.ChatStatus
import co.lorbemex.android.data.constant.PostSessionTransferStatus
import co.lorbemex.android.data.model.Chat
import co.lorbemex.android.data.model.VirtualAgentSettings
import co.lorbemex.android.data.repository.ChatLocalIdGenerator
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.internal.UjetInternal
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.modulemanager.entrypoints.chat.ChatMessage as TransportChatMessage
import co.lorbemex.android.modulemanager.entrypoints.chat.ChatTransport
import co.lorbemex.android.modulemanager.entrypoints.chat.ChatTransportListener
import co.lorbemex.android.modulemanager.entrypoints.chat.ChatTransportState
import co.lorbemex.android.receiver.NetworkConnectionReceiver
import co.lorbemex.android.service.chat.ChatAccessTokenFetcherImpl
import co.lorbemex.android.service.chat.ChatFactory
import co.lorbemex.android.service.chat.ChatHistoryManager
import co.lorbemex.android.service.chat.ChatManager
import co.lorbemex.android.service.chat.ChatMessageManager
import co.lorbemex.android.service.chat.ChatNotificationManager
import co.lorbemex.android.service.chat.ChatTaskVaMessageFetcherImpl
import co.lorbemex.android.service.chat.push.ChatPushEventProvider
import co.lorbemex.android.service.chat.push.ChatPushEventProviderImpl
import co.lorbemex.android.service.common.AgentManager
import co.lorbemex.android.service.common.CustomDataDelegate
import co.lorbemex.android.service.common.MediaUploader
import co.lorbemex.android.smartaction.SmartActionListener
import co.lorbemex.android.smartaction.helper.SmartActionResultsDelegate
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.smartaction.ui.cobrowse.CoBrowseUI
import co.lorbemex.android.ui.adapters.viewholders.ContentCardViewHolder

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.launch
import org.json.JSONObject

class UjetChatService : UjetCommunicationService(), SmartActionListener {

    /**
     * The helpers here take the service as a parameter, and isChatEndRequested lives here, so
     * every service instance shares its value instead of holding its own.
     */
    companion object {

        private fun createPushEventProvider(): ChatPushEventProvider {
            return ChatPushEventProviderImpl()
        }

        /**
         * finishChat sets it and the end of onCreate resets it. handleChatStatus checks it so that
         * an ended chat is not finished automatically a second time.
         */
        var isChatEndRequested = false

        /**
         * chatTransportListener compares sender and typing identities against the identity stored
         * here. Until it is set, incoming messages are not parsed and typing events are ignored.
         */
        fun updateLocalIdentity(service: UjetChatService, identity: String?) {
            service.chatTransportListener.localIdentity = identity
        }

        fun handleNetworkDisconnected(service: UjetChatService) {
            Logger.warning("Network disconnected")
            service.chatListener?.onNetworkDisconnected()
        }

        fun handleNetworkReconnected(service: UjetChatService) {
            Logger.debug("Network reconnected")
            service.chatListener?.onNetworkReconnected()
        }

        /**
         * The order matters here. The chat is saved and its agent registered before
         * handleChatStatus and updateChatUi run, because both look the agent up through
         * agentManager.getCommunicationAgent(chat).
         */
        fun handleChatUpdate(service: UjetChatService, chat: Chat) {
            chat.copyFrom(chat)

            // Update chat reference in local repository
            service.localRepository.chat = chat

            service.localRepository.rateRepository.saveChat(chat)

            // A chat without an agent leaves agentManager as it was before the later lookups.
            chat.agent?.let { agent ->
                service.agentManager.putAgent(agent)
            }

            // Update chat transport and post session state
            service.handleChatStatus(chat)

            // Update status
            service.updateChatUi(chat)

            // Refresh UI for the post session transfer
            if (chat.postSessionRequired == true) {
                // With opt-in required, the buttons show only while the transfer status is
                // "ready", and the second flag is false here. Without opt-in, a "ready" status is
                // moved straight to InProgress. A null opt-in flag takes neither branch.
                if (chat.postSessionOptInRequired == true) {
                    service.chatListener?.updateButtonsVisibility(chat.postSessionTransferStatus == "ready", false)
                } else if (chat.postSessionOptInRequired == false) {
                    if (chat.postSessionTransferStatus == "ready") {
                        service.chatManager?.updatePostSessionTransferStatus(PostSessionTransferStatus.InProgress, false)
                    }
                }

                // Runs on every update while the status is "in_progress" and hides both buttons
                // each time. isPostSessionTransferShown keeps the message to one showing per
                // service instance.
                if (chat.postSessionTransferStatus == "in_progress") {
                    // Reset buttons visibility
                    service.chatListener?.updateButtonsVisibility(false, false)
                    service.chatListener?.onPostSessionTransferInProgress()

                    if (!service.isPostSessionTransferShown) {
                        service.chatListener?.showPostSessionTransferMessage()
                        service.isPostSessionTransferShown = true
                    }
                }
            }
        }

        /**
         * Used as the Task VA success action. The messageId handed to the action goes out over the
         * transport with the message's localId and timestamp, and nothing is sent when no
         * transport exists.
         */
        fun sendServerMessage(message: SendableChatMessage, service: UjetChatService, messageId: Int) {
            val serverMessage = ServerMessage(messageId, message.localId, message.timestamp)
            service.chatTransport?.send(serverMessage)
        }

        /**
         * Used as the Task VA failure action. Going through updateMessages means the screen
         * receives the message again with its failed status.
         */
        fun markMessageFailed(service: UjetChatService, message: SendableChatMessage) {
            message.messageStatus = ChatMessageStatus.Failed
            service.updateMessages(message)
        }
    }

    /**
     * Receives chat lifecycle results from ChatManager. onCreate attaches it to the manager, and
     * onDestroy detaches it before sending the end request.
     */
    val chatStatusListener: ChatManager.ChatStatusListener =
        object : ChatManager.ChatStatusListener {
            override fun onChatFailed(reason: String, errorCode: Int, errorMessage: String?) {
                // With no screen attached, the chat activity is opened with the error code and
                // message as extras, but only while this service is still reported as running. In
                // every branch the service then stops and the session is cleared.
                val listener = chatListener
                if (listener != null) {
                    listener.onChatFailed(errorCode, errorMessage)
                } else if (!ServiceUtil.isServiceRunning(this@UjetChatService, UjetChatService::class.java)) {
                    Logger.warning("Try to start chat activity without chat service")
                } else {
                    val intent = Intent(this@UjetChatService, UjetChatActivity::class.java)
                    intent.putExtra("error_code", errorCode)
                    intent.putExtra("error_message", errorMessage)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    startActivity(intent)
                }
                Logger.warning("Chat failed with reason: [%s]", reason)
                stopSelf()
                SessionManagerUtil.clearSession()
            }

            // Null flags are stored as false. These writes come before handleChatUpdate so the
            // values are in place when it runs.
            override fun onChatUpdated(chat: Chat) {
                // Update pre/post session related values
                localRepository.rateRepository.setPostSessionRequired(chat.postSessionRequired ?: false)
                localRepository.rateRepository.setOptInRequired(chat.postSessionOptInRequired ?: false)

                handleChatUpdate(this@UjetChatService, chat)
            }

            // Publishes a SessionEnded event with the end reason "unknown" before stopping. The
            // message counts in the event are read from chatMessageManager at this moment.
            override fun onChatNotFound(chat: Chat) {
                chatListener?.onChatNotFound()

                // Publish an event that User-Data session ended
                Injection.provideUjetEventNotificationManager().onSessionEnded(
                    createSessionEventData(UjetEventType.SessionEnded, chat, "unknown")
                )
                Logger.info("No chat, stopping the service")
                stopSelf()

                // Nullify sessionManager.
                SessionManagerUtil.clearSession()
            }

            // A new chat requests history as a new chat, then takes the same handleChatUpdate path
            // as an update. That path creates the transport when the status ordinal is 0, 1 or 6.
            override fun onChatCreated(chat: Chat) {
                requestChatHistory(true)

                // Publish an event that User-Data session created
                Injection.provideUjetEventNotificationManager().onSessionStarted(
                    createSessionEventData(UjetEventType.SessionCreated, chat, null)
                )

                handleChatUpdate(this@UjetChatService, chat)
            }

            // Null shows both buttons. Any non-null value hides them, and false also brings back
            // the text input.
            override fun onInputStateChanged(isEnabled: Boolean?) {
                if (isEnabled == null) {
                    chatListener?.updateButtonsVisibility(true, true)
                } else {
                    chatListener?.updateButtonsVisibility(false, false)
                    if (isEnabled == false) {
                        chatListener?.showChatInput()
                    }
                }
            }

            override fun onCommunicationChanged() {
                chatListener?.close()
                stopSelf()
                UjetActivity.startForNewComm(this@UjetChatService)
            }

            override fun onError() {
                chatListener?.showError(getString(R.string.ujet_error_chat_connect_fail_android))
                chatListener?.close()

                // Stop communication service
                stopSelf()
            }

            override fun onConnectionFailed() {
                chatListener?.showConnectionError(getString(R.string.ujet_error_chat_connect_fail_android))
            }

            // Ends the chat as canceled and tears down co-browse, pending uploads and smart
            // actions before stopping.
            override fun onChatNotSupported(chatId: Int) {
                chatListener?.showNotSupportedError(getString(R.string.ujet_not_supported_error_message))
                SmartActionManager.getCoBrowseUI()?.coBrowseHandler?.stopCoBrowse()

                chatManager?.sendChatEndRequest(chatId, true)

                // Clean local files if there are some waiting upload
                uploadRepository.clearAll()

                SmartActionManager.reset()

                // Stop communication service
                stopSelf()

                // Nullify sessionManager until new comm starts
                SessionManagerUtil.clearSession()
            }

            override fun onChatLibraryNotFound() {
                Injection.provideUjetErrorHandler(this@UjetChatService)
                    .handleError(UjetErrorCode.CHAT_LIBRARY_NOT_FOUND.errorCode)

                // Stop communication service
                stopSelf()
                SessionManagerUtil.clearSession()
            }

            // Settings are stored even when there is no chat, but the screen is told only when the
            // manager has one.
            override fun onVirtualAgentSettingsReceived(settings: VirtualAgentSettings?) {
                virtualAgentSettings = settings
                chatManager?.chat?.let { chat ->
                    chatListener?.onVirtualAgentSettingsUpdated(settings, chat)
                }
            }

            // Messages delivered by ChatManager reuse handleChatMessages and skip the grouping and
            // parse step of onMessageReceived.
            override fun onChatMessagesReceived(chatMessages: List<ChatMessage>?) {
                chatTransportListener.handleChatMessages(chatMessages)
            }

            override fun onCountChanged(count: Int) {
                chatListener?.onCountChanged(count)
            }
        }

    /**
     * History messages bypass handleChatMessages and go straight to updateMessages.
     */
    val chatHistoryListener: ChatHistoryManager.ChatHistoryListener =
        object : ChatHistoryManager.ChatHistoryListener {
            override fun onHistoryMessage(chatMessage: ChatMessage) {
                updateMessages(chatMessage)
            }
        }

    var chatManager: ChatManager? = null

    val agentManager = AgentManager()

    /**
     * Holds the displayed message list. This service reaches it through postMessage,
     * findMediaMessage, messages and changeListener.
     */
    val chatMessageManager = ChatMessageManager()

    /**
     * One counter shared with the parser and the history manager. Every message this service
     * creates locally takes its local id from incrementAndGet.
     */
    val chatLocalIdGenerator = ChatLocalIdGenerator()

    /**
     * Created on first access through createPushEventProvider. It is only read by
     * collectPushEvents, which runs only when push notifications are allowed.
     */
    val pushEventProvider: Lazy<ChatPushEventProvider> =
        lazy { createPushEventProvider() }

    var chatHistoryManager: ChatHistoryManager? = null

    var chatNotificationManager: ChatNotificationManager? = null

    /**
     * Built in onCreate only when chatManager exists. ChatMessageParserInitCallback fills in its
     * end user later. It also carries the group counters and offset that onMessageReceived
     * updates.
     */
    var chatMessageParser: ChatMessageParser? = null

    internal var customDataDelegate: CustomDataDelegate? = null

    /**
     * createChatTransport creates it, but only while it is null. handleChatStatus disconnects it
     * for post-session statuses, and onDestroy does the same.
     */
    var chatTransport: ChatTransport<TransportChatMessage>? = null

    /**
     * Chat id taken from a ChatTransferred push event, where 0 means none. handleChatStatus
     * compares it with the chat id and resets it to 0 once they match.
     */
    var transferredChatId = 0

    /**
     * True only for the handleChatStatus call that consumed transferredChatId. While it is true,
     * updateChatUi shows the transferred chat and refreshes the menu.
     */
    var isTransferred = false

    /**
     * Set only by updateMessages and never cleared in this class. Together with hasAgentMessage it
     * gates the transcript button and rating.
     */
    var hasEndUserMessage = false

    var hasAgentMessage = false

    /**
     * Read and set by the chat screen: whether new messages scroll the list to the bottom, where
     * the input bar's action icon sits, and the input bar's text count per line.
     */
    var autoScrollDisabled = false

    var actionIconAlignment = false

    var pendingCounter = 0

    /**
     * False until the first virtual agent message is shown. Every later virtual agent message
     * waits behind a typing indicator.
     */
    var isVirtualAgentConnected = false

    val configuration = Configuration.getInstance()

    var virtualAgentSettings: VirtualAgentSettings? = null

    /**
     * The attached chat screen. Every UI update goes through it and is skipped while it is null.
     */
    var chatListener: ChatListener? = null

    var networkConnectionReceiver: NetworkConnectionReceiver? = null

    /**
     * Sender of the last virtual agent message. A different sender triggers a menu refresh.
     */
    var lastVirtualAgent: VirtualAgent? = null

    var reservedText = ""

    var reservedFlag = false

    var isPostSessionTransferShown = false

    var reservedCount = 0

    var reservedState = false

    /**
     * Handles transport callbacks. ChatManager's message lists also go through its
     * handleChatMessages.
     */
    private val chatTransportListener = object : ChatTransportListener<TransportChatMessage> {

        // Set through updateLocalIdentity from the access token fetcher. Sender and member
        // identities are compared with it to tell the end user's own events apart.
        var localIdentity: String? = null

        override fun onMessageReceived(
            type: String,
            payload: String,
            senderIdentity: String,
            timestamp: Date,
            offset: Long
        ) {
            val parser = chatMessageParser
            val chatMessages: List<ChatMessage?>?

            if (parser != null) {
                val identity = localIdentity ?: return
                val content = parser.uson.deserialize(payload, ChatMessageContent::class.java)
                if (content != null) {
                    val groupMessageId = content.groupMessageId

                    // Reset the media counters when a new message group starts
                    if (ChatMessageParser.isFromEndUser(senderIdentity, identity)) {
                        val contentType = content.type
                        if (groupMessageId == null || parser.lastGroupMessageId != groupMessageId) {
                            parser.groupItemCount = 0
                            parser.groupFileCount = 0
                            parser.groupPhotoCount = 0
                            parser.groupVideoCount = 0
                        }
                        if (contentType == "photo") {
                            parser.groupPhotoCount++
                        } else if (contentType == "video") {
                            parser.groupVideoCount++
                        }
                    } else {
                        parser.groupItemCount = 0
                        parser.groupFileCount = 0
                        parser.groupPhotoCount = 0
                        parser.groupVideoCount = 0
                    }

                    // Messages of the same group share the offset of the first one
                    val messageOffset: Long
                    // Example: end user messages of group 7 arrive with offsets 100 and 101. The
                    // first starts a new group, so it keeps 100 and stores 100 as groupOffset. The
                    // second matches lastGroupMessageId and is also given 100. A null group id is
                    // stored as -1, and any message from someone else sets the group to -1, so the
                    // next end user message starts a new group.
                    if (ChatMessageParser.isFromEndUser(senderIdentity, identity)) {
                        val isGroupable = when (content.type) {
                            "text", "audio", "image", "photo", "video", "markdown", "document" -> true
                            else -> false
                        }
                        messageOffset = if (isGroupable && groupMessageId != null &&
                            parser.lastGroupMessageId == groupMessageId
                        ) {
                            parser.groupOffset
                        } else {
                            offset
                        }
                        if (groupMessageId == null || parser.lastGroupMessageId != groupMessageId) {
                            parser.groupOffset = offset
                        }
                        parser.lastGroupMessageId = groupMessageId ?: -1
                    } else {
                        messageOffset = offset
                        parser.lastGroupMessageId = -1
                        parser.groupOffset = -1L
                    }
                    parser.isFromHistory = false
                    chatMessages = parser.parse(
                        type, content, senderIdentity, timestamp, messageOffset,
                        identity, null
                    )
                } else {
                    chatMessages = null
                }
            } else {
                chatMessages = null
            }

            // The payload is deserialized again here, apart from the branch above. With no parser,
            // both values are null, and the null message list still reaches handleChatMessages,
            // which logs it.
            val contentType = chatMessageParser?.let {
                it.uson.deserialize(payload, ChatMessageContent::class.java)?.type
            }
            val isEndUserMessage = chatMessageParser?.let {
                localIdentity?.let { identity -> ChatMessageParser.isFromEndUser(senderIdentity, identity) }
            }

            // Skip echoes of the end user's own media messages
            if (isEndUserMessage != true ||
                contentType != "photo" && contentType != "video" && contentType != "document"
            ) {
                handleChatMessages(chatMessages)
            }
        }

        // Typing events from the local member are ignored. All typing events are ignored until the
        // local identity is known.
        override fun onTypingStarted(memberIdentity: String) {
            localIdentity?.let {
                if (it != memberIdentity) chatListener?.showTypingIndicator()
            }
        }

        override fun onTypingEnded(memberIdentity: String) {
            localIdentity?.let {
                if (it != memberIdentity) chatListener?.hideTypingIndicator()
            }
        }

        // The return inside apply leaves onMessageSent itself, so form completion events never
        // reach updateMessages. A message already marked Failed keeps that status.
        override fun onMessageSent(message: TransportChatMessage) {
            val chatMessage = (message as SendableChatMessage).apply {
                if (this is FormCompleteEventChatMessage) {
                    return
                }
                if (messageStatus != ChatMessageStatus.Failed) {
                    messageStatus = ChatMessageStatus.Sent
                }
            }

            // Update UI
            updateMessages(chatMessage)
        }

        override fun onMessageSendFailed(message: TransportChatMessage) {
            val chatMessage = (message as SendableChatMessage).apply {
                messageStatus = ChatMessageStatus.Failed
            }

            // Update UI
            updateMessages(chatMessage)
        }

        // Other states fall to else. ERROR ends the chat as canceled, while a disconnect only
        // updates the screen.
        override fun onTransportStateChanged(state: ChatTransportState) {
            when (state) {
                ChatTransportState.CONNECTED -> {
                    val chat = chatManager?.chat ?: return
                    chatListener?.onTransportConnected()

                    // Sync full chat status
                    updateChatUi(chat)

                    chatListener?.updateConnectionState(true)
                }
                ChatTransportState.ERROR -> {
                    finishChat(true)
                }
                ChatTransportState.DISCONNECTED -> {
                    // Get chat status from chat manager
                    val chat = chatManager?.chat ?: return

                    chatListener?.updateConnectionState(false)
                    chatListener?.showDisconnectedState(chat)
                }
                else -> Unit
            }
        }

        override fun onMemberJoined(memberIdentity: String) {
            chatManager?.refreshChat()
            agentManager.userStates.put(memberIdentity, 1)
        }

        override fun onMemberLeft(memberIdentity: String) {
            chatManager?.refreshChat()
            agentManager.markLeft(memberIdentity)
        }

        // A null list is only logged. Sub indexes are positions after nulls are removed: for [a,
        // null, b] without group ids, a gets 0 and b gets 1.
        fun handleChatMessages(chatMessages: List<ChatMessage?>?) {
            if (chatMessages == null) {
                Logger.info("Can't parse chat message")
                return
            }
            chatMessages.filterNotNull().forEachIndexed { index, chatMessage ->
                // Messages without a group message id get their position as sub index
                if (chatMessage.groupMessageId == null) {
                    chatMessage.assignSubIndex(index)
                }

                // A dismissal updates the chat status and shows the chat as assigned at once, then
                // asks for a full refresh. The dismissal itself is never added to the message
                // list.
                val isDismissedMessage = chatMessage is ChatDismissedChatMessage
                if (chatMessage is ChatDismissedChatMessage) {
                    val chat = chatManager?.chat
                    val listener = chatListener
                    if (chat != null && listener != null) {
                        chat.updateStatus(chatMessage.status)
                        listener.showAssignedChat(chat, agentManager.getCommunicationAgent(chat))
                    }
                    Logger.debug("ChatDismissed message received. Refreshing full chat status")
                    chatManager?.refreshChat()
                }

                // Without a local identity, no message from this list is shown, kept or passed to
                // the virtual agent and transfer handling.
                this.localIdentity?.let {
                    // Skip notifications about the local member, dismissed and form completion events
                    if (chatMessage is NotificationMessage && it == chatMessage.memberIdentity ||
                        isDismissedMessage ||
                        chatMessage is FormCompleteEventChatMessage
                    ) {
                        Logger.discard("Ignoring chat message")
                    } else {

                        // Show download chat button on the chat ended message
                        if (chatMessage is ChatEndedMessage) {
                            // Both flags must already have been set by earlier updateMessages
                            // calls.
                            chatMessage.isDownloadTranscriptButtonVisible = hasEndUserMessage && hasAgentMessage
                        }

                        val isVaChatMessage = chatMessage is VirtualAgentChatMessage

                        // VA swap
                        if (chatMessage is VirtualAgentChatMessage) {
                            // Compared by equality with the previous sender. A non-null first
                            // sender differs from the initial null and so also refreshes the menu.
                            if (lastVirtualAgent != chatMessage.getSenderAgent()) {
                                chatManager?.let { manager ->
                                    manager.chat?.let { chat ->
                                        manager.refreshMenu(chat.menuId, chat.menuKey)
                                    }
                                }
                                lastVirtualAgent = chatMessage.getSenderAgent()
                            }
                        }
                        // Define the initial message order for chat smart actions
                        if (SmartActionManager.shouldReorderMessages &&
                            (chatMessage is GreetingChatMessage || isVaChatMessage)
                        ) {
                            // Move end user messages 1 millisecond after this message so that it comes first
                            val calendar = Calendar.getInstance()
                            // Runs only once, because the flag is cleared after the first greeting
                            // or virtual agent message. Example: a greeting stamped at time T
                            // moves every end user text, photo and video message already in
                            // chatMessageManager to T plus 1 ms and clears their local timestamps.
                            calendar.time = chatMessage.timestamp
                            calendar.add(Calendar.MILLISECOND, 1)
                            val endUserMessages = chatMessageManager.messages.filter { message ->
                                message is EndUserPhotoChatMessage ||
                                    message is VideoChatMessage ||
                                    message is EndUserChatMessage
                            }
                            for (message in endUserMessages) {
                                message.timestamp = calendar.time
                                message.localTimestamp = null
                            }
                            chatMessageManager.changeListener?.onChanged()
                            SmartActionManager.shouldReorderMessages = false
                        }

                        // Any transfer state other than NONE held by the parser is reported for
                        // each message handled, so the same state can be reported more than once.
                        chatMessageParser?.let { parser ->
                            parser.transferState?.let { transferState ->
                                if (transferState != TransferState.NONE) {
                                    chatListener?.onTransferStateChanged(transferState)
                                }
                            }
                        }

                        // With no history manager the message is dropped. Before history loads
                        // only the latest message is kept, and each new one replaces the last.
                        chatHistoryManager?.let { historyManager ->
                            // Add chat message to UI if initial history is drawn
                            if (historyManager.historyLoaded) {
                                if (chatMessage is GreetingChatMessage) {
                                    // Assign local id to new greeting message
                                    chatMessage.localId = chatLocalIdGenerator.counter.incrementAndGet()
                                }

                                if (isVaChatMessage) {
                                    // Show VA typing on UI before showing the next VA message
                                    if (isVirtualAgentConnected) {
                                        chatListener?.showTypingIndicator()
                                        MainLooper.postDelayed({
                                            chatListener?.hideTypingIndicator()
                                            updateMessages(chatMessage)
                                        }, 1000L)
                                    } else {
                                        isVirtualAgentConnected = true
                                        updateMessages(chatMessage)
                                    }
                                } else {
                                    // Add chat message to message manager
                                    updateMessages(chatMessage)
                                }
                            } else {
                                // Save the chat message until the history is loaded
                                historyManager.lastMessage = chatMessage
                            }
                        }
                    }
                }
            }
        }
    }

    val mediaUploadListener: MediaUploader.MediaUploadListener =
        object : MediaUploader.MediaUploadListener {

            // Files with a null or 0 localId are skipped. Each successful file updates its message
            // separately, while all failures go in one updateMessages call, which runs even when
            // the list is empty.
            override fun onUploadFinished(files: Array<MediaFile>, failedFiles: Array<MediaFile>) {
                // Mark media chat messages as sent when upload succeeds
                for (file in files) {
                    val localId = file.localId ?: 0
                    if (localId != 0) {
                        val pendingMessage = chatMessageManager.findMediaMessage(localId)
                        pendingMessage?.let {
                            it.messageStatus = ChatMessageStatus.Sent
                            updateMessages(it)
                        }
                    }
                }

                // Fail media chat messages if upload fails
                val failedMessages = ArrayList<MediaChatMessage>()
                for (file in failedFiles) {
                    val localId = file.localId ?: 0
                    if (localId != 0) {
                        chatMessageManager.findMediaMessage(localId)?.let {
                            it.messageStatus = ChatMessageStatus.Failed
                            failedMessages.add(it)
                        }
                    }
                }
                updateMessages(*failedMessages.toTypedArray())
            }

            // Each video, photo or screenshot gets a pending message with a new local id and the
            // current time. Other file types get none.
            override fun onUploadsStarted(files: Array<MediaFile>) {
                // Temporarily show upload progress
                val pendingMedia = ArrayList<ChatMessage>()
                for (file in files) {
                    if (file.type == MediaFile.Type.Video) {
                        pendingMedia.add(
                            VideoChatMessage.createPending(
                                chatLocalIdGenerator.counter.incrementAndGet(), Date(), file
                            )
                        )
                    } else if (file.type == MediaFile.Type.Photo ||
                        file.type == MediaFile.Type.Screenshot
                    ) {
                        pendingMedia.add(
                            EndUserPhotoChatMessage.createPending(
                                chatLocalIdGenerator.counter.incrementAndGet(), Date(), file
                            )
                        )
                    }
                }
                updateMessages(*pendingMedia.toTypedArray())
            }
        }

    /**
     * Order matters here. The parser is built only when chatManager exists, and the history
     * manager receives the parser. Push collection and smart action setup happen only when push
     * notifications are allowed.
     */
    override fun onCreate() {
        super.onCreate()

        customDataDelegate = CustomDataDelegate()

        // Create Chat Manager
        val ujetAsync = Injection.provideApiManager(this)

        val chatFactory = ChatFactory(
            applicationContext,
            Injection.provideUjetContext(this),
            Injection.provideApiManager(this),
            ChooseLanguage(Injection.provideLanguageChooser(this)),
            Injection.provideUseCaseHandler(),
            LocalRepository.getInstance(this, Configuration.getInstance()),
            customDataDelegate
        )

        val manager = ChatManager(ujetAsync, chatFactory)
        chatManager = manager
        manager.chatStatusListener = chatStatusListener
        // isRunning is set before start, and onDestroy clears it again.
        manager.isRunning = true

        manager.start()

        chatNotificationManager = ChatNotificationManager(this)
        chatNotificationManager?.let {
            // Cancel the chat notification
            it.cancelNotification(100001)
            it.startForegroundNotification()
        }

        chatHistoryManager?.listener = chatHistoryListener

        if (configuration.allowsPushNotifications) {
            // Start listening to chat push events
            lifecycleScope.launch {
                runPushEvents()
            }

            SmartActionManager.initialize(this, lifecycleScope, this, mediaUploadListener)
        }

        // Prepare chat message parser to parse incoming message
        val uson = Uson.getInstance()
        val repository = Injection.provideUploadRepository(this)
        val appContext = Injection.provideUjetContext(this)

        // ChatMessageParserInitCallback sets the parser's end user once GetEndUser succeeds.
        chatManager?.let {
            chatMessageParser = ChatMessageParser(
                this, uson, chatMessageManager, repository, appContext,
                agentManager, it, chatLocalIdGenerator
            )

            // Prepare end user
            Injection.provideUseCaseHandler().execute(
                GetEndUser(Injection.provideEndUserRepository(this)),
                GetEndUser.RequestValues(),
                ChatMessageParserInitCallback(this@UjetChatService)
            )
        }

        // Create history manager
        chatHistoryManager = ChatHistoryManager(
            this, Injection.provideApiManager(this),
            chatMessageManager, chatLocalIdGenerator, chatMessageParser
        )
        chatHistoryManager?.listener = chatHistoryListener

        UjetChatActivity.startChatActivity(this)

        // Subscribe for network connection to handle connection errors
        networkConnectionReceiver = NetworkConnectionReceiver(
            { handleNetworkDisconnected(this) },
            { handleNetworkReconnected(this) }
        ).also { receiver ->
            receiver.register(this)
        }

        Logger.verbose("UjetChatService created")
        // Reset last, so a finishChat from an earlier instance does not block automatic finishing
        // for this chat.
        isChatEndRequested = false
    }

    /**
     * The preferred channel flag takes priority over the menu id. With the flag off, a menu id of
     * 0 or less starts nothing. START_NOT_STICKY keeps Android from recreating the service after
     * it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Get menu id from intent in case of chat service start from start chat
        val isDapWithPreferredChannelEnabled =
            intent?.getBooleanExtra("is_dap_with_preferred_channel_enabled", false)
                ?: false
        val menuId = intent?.getIntExtra("menu_id", 0) ?: 0
        if (isDapWithPreferredChannelEnabled) {
            chatManager?.loadMenus(this)
        } else if (menuId > 0) {
            chatManager?.createChat(menuId)
        } else {
            Logger.warning("Menu id doesn't exists")
        }

        super.onStartCommand(intent, flags, startId)
        return START_NOT_STICKY
    }

    /**
     * Tears down in this order: transport, network receiver, foreground notification, then
     * ChatManager. The manager's listener is removed before the end request, so chatStatusListener
     * is no longer attached when that request is sent, and this end request is never marked
     * canceled.
     */
    override fun onDestroy() {
        Logger.debug("Chat service destroy")
        chatTransport?.let {
            it.disconnect()
        }
        // Unregister network connection broadcast
        networkConnectionReceiver?.unregister(this)
        networkConnectionReceiver = null

        // Cancel any outstanding chat notifications
        chatNotificationManager?.stopForegroundNotification()
        chatNotificationManager = null

        chatManager?.let {
            it.isRunning = false

            // Remove listener
            it.chatStatusListener = null

            it.isStopped = true

            it.isRunning = false

            // Send a request markChannelStatus = 'finished'
            it.chat?.let { chat ->
                it.sendChatEndRequest(chat.id, false)
            }
        }

        chatHistoryManager?.listener = null

        chatListener = null

        // Nullify chat session, since we are finishing
        localRepository.chat = null

        // Nullify sessionManager until new comm starts
        SessionManagerUtil.sessionManager = null

        // Clear bitmap cache.
        BitmapMemCache.clear()

        // Nullify Smart Action Activity.
        SmartActionResultsDelegate.activity = null
        // Resets Smart Action manager.
        SmartActionManager.reset()
        // Nullify the upload listener to prevent value leaking
        SmartActionResultsDelegate.mediaUploader.listener = null

        // Cleanup views for smart action.
        SmartActionManager.overlayView = null
        SmartActionManager.floatingView = null
        SmartActionManager.shouldReorderMessages = false
        SmartActionManager.pendingAction = null

        // Clear both the a11y announcement record and the view holder map.
        AccessibilityUtil.clearAnnouncementMap()
        // Both maps are shared statics and would otherwise carry entries into the next chat.
        ContentCardViewHolder.autoReplyTriggerMap.clear()

        super.onDestroy()
    }

    /**
     * Nothing is created when no factory matches the chat or the chat has no channelId.
     * chatTransport then stays null, so handleChatStatus tries again on the next qualifying
     * update.
     */
    fun createChatTransport(chat: Chat) {
        // Create ChatTransport
        val factory = ChatManager.findTransportFactory(chat)
        if (factory == null) {
            Logger.error(
                "No chat transport factory found for provider type: ${chat.providerType}, chat id: ${chat.id}"
            )
            return
        }

        // The fetcher reports the identity it obtains through updateLocalIdentity, and that
        // identity is how the transport listener recognizes the end user.
        val accessTokenFetcher = ChatAccessTokenFetcherImpl(
            apiManager, chat.id, localRepository
        ) { identity ->
            updateLocalIdentity(this, identity)
        }

        val taskVaMessageFetcher = ChatTaskVaMessageFetcherImpl(
            apiManager, chat.id
        )

        val providerAccount = chat.channelId ?: return
        val transport = factory.createChatTransport<TransportChatMessage>(
            this, providerAccount, chat.getRegion(), chatTransportListener,
            accessTokenFetcher, taskVaMessageFetcher, LoggerImpl.instance
        )
        transport.connect()
        this.chatTransport = transport

        Logger.debug("Created chat client")
    }

    /**
     * Sets isChatEndRequested first, so handleChatStatus does not call finishChat again. The
     * transport is not disconnected here.
     */
    fun finishChat(isCanceled: Boolean) {
        isChatEndRequested = true

        // Stop co-browsing
        SmartActionManager.getCoBrowseUI()?.coBrowseHandler?.stopCoBrowse()

        chatListener?.hideTypingIndicator()

        // Send a request markChannelStatus = 'finished'
        chatManager?.let { manager ->
            manager.chat?.let { chat ->
                manager.sendChatEndRequest(chat.id, isCanceled)
            }
        }

        // Clean local files if there are some waiting upload
        uploadRepository.clearAll()

        SmartActionManager.reset()
    }

    fun handleChatStatus(chat: Chat) {
        var hasTransport = false
        var hasPostSession = false

        // Ordinals 0, 1 and 6 need a transport, and 3, 4 and 5 are post session. Any other value,
        // including 2, 7 and a null status, is only logged.
        when (chat.chatStatus?.ordinal) {
            0, 1, 6 -> hasTransport = true
            3, 4, 5 -> hasPostSession = true
            else -> Logger.info("Chat status is ${chat.status}")
        }

        // Create chat transport if needed
        if (hasTransport && chatTransport == null) {
            createChatTransport(chat)
        }

        // Start smart actions when transport is connected, or when a chat status is va_assigned
        if (chatTransport?.getState() == ChatTransportState.CONNECTED || chat.chatStatus == ChatStatus.VaAssigned) {
            // Called on every qualifying update, not only the first.
            SmartActionManager.start(chat)
        }

        // Check whether this chat was transferred
        isTransferred = transferredChatId == chat.id
        if (isTransferred) {
            transferredChatId = 0
        }

        if (hasPostSession) {
            // Stop chat transport
            chatTransport?.disconnect()

            // Show 'Chat Ended' message
            val endedByAgent = chat.endedByAgent
            // The ended message gets a fresh local id and the current time, and endedByAgent comes
            // from the chat.
            val message = ChatEndedMessage(
                chatLocalIdGenerator.counter.incrementAndGet(), Date(),
                endedByAgent,
                getString(R.string.ujet_chat_notification_ended),
                false
            )
            message.isDownloadTranscriptButtonVisible = hasEndUserMessage && hasAgentMessage

            updateMessages(message)

            // Reset unread message values
            localRepository.chatRepository.setUnreadMessageCount(0)
            localRepository.chatRepository.setLastMessageTimestamp(0L)

            // Finish chat session automatically when no post session is required
            if (configuration.blockChatTerminationByEndUser &&
                !localRepository.rateRepository.preferences.getBoolean(
                    "co.lorbemex.android.post_session.required",
                    false
                ) && !isChatEndRequested
            ) {
                finishChat(false)
            }
        }
    }

    /**
     * With no screen attached, nothing here runs, including the transfer display, and
     * isTransferred stays set until handleChatStatus runs again. A null status or an ordinal above
     * 7 throws NoWhenBranchMatchedException. Ordinal 6 shows the queue with the previous agent
     * instead of the current one.
     */
    fun updateChatUi(chat: Chat) {
        val callback = chatListener ?: return
        when (chat.chatStatus?.ordinal) {
            0 -> callback.showPendingChat(chat)
            1 -> callback.showQueuedChat(chat, agentManager.getCommunicationAgent(chat))
            2, 7 -> callback.showAssignedChat(chat, agentManager.getCommunicationAgent(chat))
            3, 4, 5 -> callback.showEndedChat(chat, agentManager.getCommunicationAgent(chat))
            6 -> callback.showQueuedChat(chat, chat.previousAgent)
            else -> throw NoWhenBranchMatchedException()
        }

        chatTransport?.let { transport ->
            val state = transport.getState()
            // CONNECTING counts as connected, so only other states show the disconnected view.
            if (state != ChatTransportState.CONNECTED && state != ChatTransportState.CONNECTING) {
                chatListener?.showDisconnectedState(chat)
            } else {
                chatListener?.showConnectedState(chat)
            }
        }

        if (isTransferred) {
            agentManager.getCommunicationAgent(chat)?.let {
                chatListener?.showTransferredChat(chat, it)
            }

            chatManager?.refreshMenu(chat.menuId, chat.menuKey)
        }
    }

    /**
     * Without a transport the message is dropped with a warning, even when the Task VA is active.
     * Form completion events always go over the transport.
     */
    fun sendMessage(message: SendableChatMessage) {
        val chatClient = chatTransport
        if (chatClient == null) {
            Logger.warning("Chat client hasn't been initialized")
            return
        }
        // Messages go to the Task VA while it is active
        val manager = chatManager
        if (manager != null && manager.isTaskVaActive &&
            message !is FormCompleteEventChatMessage
        ) {
            sendMessageToTaskVa(message)
            return
        }

        chatClient.send(message)
    }

    /**
     * Does nothing without a ChatManager. The two lambdas are how ChatManager reports the result
     * back to this service.
     */
    fun sendMessageToTaskVa(message: SendableChatMessage) {
        val manager = chatManager ?: return
        val sendMessageToChatSuccessAction = { messageId: Int ->
            sendServerMessage(message, this, messageId)
        }

        val sendMessageToChatFailureAction = {
            markMessageFailed(this, message)
        }
        manager.sendMessageToTaskVa(
            message,
            sendMessageToChatSuccessAction,
            sendMessageToChatFailureAction
        )
    }

    /**
     * Updates MessageList
     * @param chatMessages are ChatMessage
     */
    fun updateMessages(vararg chatMessages: ChatMessage) {
        // Notification messages are not posted to the list, yet they still count as end user
        // messages. The second postMessage argument is the same condition handleChatStatus uses
        // for automatic finishing.
        chatMessages.forEach { chatMessage ->
            val isNotification = chatMessage is SendableNotificationMessage

            // Notification messages do not need to be displayed
            if (!isNotification) {
                chatMessageManager.postMessage(
                    chatMessage,
                    configuration.blockChatTerminationByEndUser &&
                        !localRepository.rateRepository.preferences.getBoolean(
                            "co.lorbemex.android.post_session.required",
                            false
                        )
                )
            }

            // Track whether the end user has sent a message
            if (!hasEndUserMessage && (chatMessage is EndUserChatMessage || isNotification)) {
                hasEndUserMessage = true
            }

            // Download Transcript should be shown only when a human agent or VA responded
            if (!hasAgentMessage && (
                    chatMessage is HumanAgentChatMessage ||
                        chatMessage is VirtualAgentChatMessage ||
                        chatMessage is VirtualAgentDocumentChatMessage ||
                        chatMessage is VirtualAgentPhotoChatMessage ||
                        chatMessage is VirtualAgentVideoChatMessage
                    )
            ) {
                hasAgentMessage = true
            }

            // Sender agent ids accumulate across calls, and hasMultipleAgents turns true once
            // senderAgentIds holds more than one entry.
            chatMessage.getSenderAgent()?.let { agent ->
                chatMessageManager.senderAgentIds.add(agent.id)
                chatMessageManager.hasMultipleAgents = chatMessageManager.senderAgentIds.size > 1
            }
        }

        // Allow rating once both sides have sent messages
        if (hasEndUserMessage && hasAgentMessage &&
            // Check chat status
            chatManager?.chat?.chatStatus?.let { status ->
                status == ChatStatus.Assigned || status == ChatStatus.Finished || status == ChatStatus.VaAssigned
            } == true &&
            // Check a quantity of messages
            3 <= chatMessageManager.messages.size
        ) {
            // Reached only when both flags are set, the status is Assigned, Finished or
            // VaAssigned, and the list holds at least 3 messages; with 2 messages rating stays as
            // it was. Nothing here sets it back to false.
            localRepository.rateRepository.setRatePossible(true)
        }

        // The screen gets every message passed in, including notification messages that were not
        // posted to the list.
        chatListener?.onChatMessagesUpdated(*chatMessages)
    }

    /**
     * Shows local notification
     * @param message text
     */
    override fun showNotification(message: String) {
        chatNotificationManager?.showNotification(100001, message)
    }

    /**
     * True when the app is in the background or the chat activity is not running.
     * forceNotification returns false, so it never decides the result.
     */
    fun canShowNotification(): Boolean {
        return !ApplicationUtil.isAppInForeground(this) ||
            !UjetInternal.isAnyActivityRunning(UjetChatActivity::class.java) ||
            forceNotification()
    }

    fun forceNotification(): Boolean {
        return false
    }

    /**
     * Only SessionEnded carries message counts, agent name and end reason. Every other type
     * reports zero counts and null for those fields.
     */
    fun createSessionEventData(type: UjetEventType, chat: Chat, endReason: String?): SessionEventData {
        if (type == UjetEventType.SessionEnded) {
            return SessionEventData(
                MenuData(chat.menuId.toString(), chat.menuName, chat.menuLabels, ujetContext.menuKey),
                "chat",
                chat.id.toString(),
                chat.endUser?.identifier,
                chatMessageManager.endUserMessageCount,
                chatMessageManager.humanAgentMessageCount,
                chat.agent?.displayName,
                endReason,
                null,
                ujetContext.preferredChannel
            )
        }
        return SessionEventData(
            MenuData(chat.menuId.toString(), chat.menuName, chat.menuLabels, ujetContext.menuKey),
            "chat",
            chat.id.toString(),
            chat.endUser?.identifier,
            0,
            0,
            null,
            null,
            null,
            ujetContext.preferredChannel
        )
    }

    override fun isNotificationAllowed(): Boolean {
        return canShowNotification()
    }

    fun requestChatHistory(isNewChat: Boolean) {
        // Passes 2 for a new chat and 1 otherwise, along with the flag itself.
        chatHistoryManager?.requestChatHistory(if (isNewChat) 2 else 1, isNewChat)
    }

    /**
     * These smart action views come from the attached screen and are null when no screen is
     * attached.
     */
    override fun getFragmentManager(): FragmentManager? {
        return chatListener?.fragmentManager
    }

    override fun getCoBrowseUI(): CoBrowseUI? {
        return chatListener?.coBrowseUI
    }

    override fun getSmartActionView(): View? {
        return chatListener?.chatContainerView
    }

    override fun onSmartActionFinished() {
        chatListener?.onSmartActionFinished()
    }

    /**
     * Rating is turned off before finishing, while endChat finishes without touching it.
     */
    override fun endChatWithoutRating() {
        localRepository.rateRepository.setRatePossible(false)
        finishChat(false)
    }

    override fun endChat() {
        finishChat(false)
    }

    /**
     * Ending the communication ends the chat without rating, while closing the SDK leaves rating
     * as it was.
     */
    override fun onEndCommunication() {
        endChatWithoutRating()
    }

    override fun onCloseSdk() {
        endChat()
    }

    override fun onCoBrowseCodeGenerated(cobrowseCode: String, deviceCode: String) {
        // Builds {"code": {"type": "cobrowseCode", "data": cobrowseCode}, "device_id": deviceCode}
        // and sends it as a notification message through sendMessage, so it is dropped when no
        // transport exists.
        val data = JSONObject()
        val code = JSONObject()
        code.put("type", "cobrowseCode").put("data", cobrowseCode)
        data.put("code", code)
        data.put("device_id", deviceCode)
        sendMessage(
            SendableNotificationMessage(
                chatLocalIdGenerator.counter.incrementAndGet(), Date(),
                "cobrowseCodeGenerated", data
            )
        )
    }

    override fun sendCoBrowseEvent(eventType: String) {
        // Co-browse events take the same path, as notification messages without data.
        sendMessage(SendableNotificationMessage(chatLocalIdGenerator.counter.incrementAndGet(), Date(), eventType))
    }

    fun updateWebFormStatus(
        chatMessage: WebFormChatMessage, submissionStatusText: String,
        context: Context?
    ) {
        // Messages are matched by equality. The chosen form counts as completed only when the text
        // equals the localized completed string, and a null context makes it incomplete. Other
        // forms that are not completed have their status cleared, and the change listener is
        // notified once at the end.
        chatMessageManager.let {
            it.messages.forEach { message ->
                if (message == chatMessage) {
                    (message as? WebFormChatMessage)?.apply {
                        webForm.isCompleted =
                            (submissionStatusText == context?.getString(R.string.ujet_chat_form_status_completed))
                        webForm.status = submissionStatusText
                    }
                } else if (message is WebFormChatMessage) {
                    // Reset the status of the other forms that are not completed
                    if (!message.webForm.isCompleted) {
                        message.webForm.status = ""
                    }
                }
            }
            it.changeListener?.onChanged()
        }
    }
}
