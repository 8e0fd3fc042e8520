/*
 * Bridges one Twilio conversation, identified by channelSid, to the app's ChatTransport. connect()
 * sets shouldBeConnected and fetches an access token, which either creates a ConversationsClient
 * or refreshes the token of the existing one. Once the client reports a completed sync, the
 * transport finds the conversation among the user's own conversations, joins it if needed and
 * replays its last 100 messages. Incoming bodies are parsed as JSON and passed to the listener,
 * with "server_message" bodies first resolved through taskVaMessageFetcher. Outbound messages wait
 * in a queue until the conversation is set and fully synchronized. shouldBeConnected is the shared
 * gate: message, participant and typing callbacks return early when it is false, and disconnect()
 * clears it after leaving the conversation and shutting down the client.
 */
package co.lorbemex.android.twilio_chat

import android.content.Context
import co.lorbemex.android.modulemanager.common.chat.ChatAccessTokenFetcher
import co.lorbemex.android.modulemanager.common.chat.ChatTransportUtil
import co.lorbemex.android.modulemanager.common.chat.TaskVaMessageFetcher
import co.lorbemex.android.modulemanager.entrypoints.chat.ChatMessage
import co.lorbemex.android.modulemanager.entrypoints.chat.ChatTransport
import co.lorbemex.android.modulemanager.entrypoints.chat.ChatTransportListener
import co.lorbemex.android.modulemanager.entrypoints.chat.ChatTransportState
import co.lorbemex.android.modulemanager.entrypoints.log.Logger
import com.twilio.conversations.Attributes
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.StatusListener
import com.twilio.conversations.User
import com.twilio.conversations.extensions.MessageBuilder
import com.twilio.util.ErrorInfo
import java.util.Date
import java.util.Objects
import java.util.concurrent.ConcurrentLinkedQueue
import org.json.JSONObject

/**
 * The transport registers itself as listener on both the client and the conversation, so one
 * object receives both callback streams; conversation and conversationsClient are cleared only by
 * disconnect().
 */
class TwilioChatTransport<T : ChatMessage> constructor(
        private val context: Context,
        private val channelSid: String,
        private val chatTransportListener: ChatTransportListener<T>,
        private val chatAccessTokenFetcher: ChatAccessTokenFetcher,
        private val taskVaMessageFetcher: TaskVaMessageFetcher,
        private val logger: Logger
) : ChatTransport<T>, ConversationsClientListener, ConversationListener {
     /**
      * Outbound messages held back by send(); a ConcurrentLinkedQueue, so offer and poll need no
      * extra locking. disconnect() empties it without sending.
      */
     private val queuedMessagesToSend: ConcurrentLinkedQueue<T> =
            ConcurrentLinkedQueue()
    private var conversation: Conversation? = null
    private var conversationsClient: ConversationsClient? = null
    /**
     * True from connect() until disconnect(); async results that arrive while it is false are
     * dropped, or shut down in the case of a new client.
     */
    private var shouldBeConnected = false
    /**
     * True while a token request is in flight; getState() uses it to report a DISCONNECTED client
     * as CONNECTING during a refresh.
     */
    private var isFetchingAuthToken = false

    init {
        // Called on the class rather than on a client instance, so each construction sets the SDK
        // log level again for the whole process.
        ConversationsClient.setLogLevel(ConversationsClient.LogLevel.ERROR)
    }

    // Auth Token Failure
    private fun handleAuthTokenFailure() {
        // Cleared first so the state reported by disconnect() no longer counts a fetch in flight;
        // if already disconnected, disconnect() only logs.
        isFetchingAuthToken = false
        logger.w("Failed to fetch Twilio chat access token")
        disconnect()
    }

    // Log Attributes Updated
    private fun logAttributesUpdated() {
        logStatus(logger,
            "Participant attributes were updated",
            "Failed to update participant attributes")
    }

    // Notify Listener Of Message
    private fun notifyListenerOfMessage(lastMessage: Message, body: String) {
        // Falls back to the current time when the message has no creation date.
        chatTransportListener.onMessageReceived(
            lastMessage.sid, body, lastMessage.author,
            lastMessage.dateCreatedAsDate ?: Date(),
            lastMessage.messageIndex
        )
    }

    // Clean Conversation
    private fun cleanConversation() {
        queuedMessagesToSend.clear()

        conversation?.let {
            it.leave(logStatus(
                logger,
                "Successfully left Twilio conversation",
                "Failed to leave Twilio conversation: "
            ))
            // Listeners are removed right after leave() is requested, so later conversation
            // callbacks no longer reach this transport.
            it.removeAllListeners()
        }
        conversation = null
    }

    // Clean Conversations Client
    private fun cleanConversationsClient() {
        // Detached before shutdown so the discarded client sends no further callbacks here.
        conversationsClient?.removeListener(this)
        conversationsClient?.shutdown()
        conversationsClient = null
    }

    // Create Conversation Client
    private fun createConversationClient(token: String) {
        // Creation is asynchronous; the client arrives in onClientCreated, which may run after
        // disconnect() and checks for that.
        ConversationsClient.create(
            context, token, ConversationsClient.Properties.newBuilder()
            .createProperties()
        ) { conversationsClient: ConversationsClient ->
            onClientCreated(
                conversationsClient
            )
        }
    }

    // On Auth Token Fetched
    private fun onAuthTokenFetched(res: String) {
        // Set isFetchingAuthToken false
        isFetchingAuthToken = false

        // Check exit parameters
        if (!shouldBeConnected) {
            // A disconnect happened while the fetch was running, so the token is discarded and no
            // client is created.
            logger.i("Twilio chat token fetched, but transport should not be connected anymore")
            return
        }

        // Normal flow logics
        if (conversationsClient != null) {
            // An existing client only gets its token refreshed, which is the expiry path; with no
            // client this is a first connect.
            updateAccessToken(res)
        } else {
            createConversationClient(res)
        }
    }

    // On Last Messages Received
    private fun onLastMessagesReceived(messages: List<Message>) {
        logger.d("Last messages: %d", messages.size)
        messages.forEach { message -> notifyMessageReceived(message) }
    }

    // Log Task Va Message Error
    private fun logTaskVaMessageError(s: String) {
        logger.e("Error fetching task va message: $s")
    }

    // Fetch Last Messages
    private fun fetchLastMessages(conversation: Conversation) {
        // History is replayed only once the conversation is fully synchronized (ALL); otherwise
        // nothing is fetched here.
        if (shouldBeConnected && conversation.synchronizationStatus === Conversation.SynchronizationStatus.ALL) {
            // Up to the 100 most recent messages, each handled like a live message, so every
            // rejoin replays them to the listener again.
            conversation.getLastMessages(
                100
            ) { messages: List<Message> ->
                onLastMessagesReceived(
                    messages
                )
            }
        }
    }

    // Fetch Token And Connect
    private fun fetchTokenAndConnect() {
        // Exit if we don't have to open connection
        // anymore
        if (!shouldBeConnected) return

        // Update isFetchingAuthToken + state
        isFetchingAuthToken = true
        // Reported after the flag is set: with no client yet, or with a DISCONNECTED client during
        // a refresh, getState() gives CONNECTING.
        chatTransportListener.onTransportStateChanged(getState())

        // Fetch Chat Auth Token
        chatAccessTokenFetcher.fetch(
            "twilio_conversations",
            { onAuthTokenFetched(it) },
            { handleAuthTokenFailure() }
        )
    }

    // On Client Created
    private fun onClientCreated(conversationsClient: ConversationsClient) {
        onConversationClientCreated(conversationsClient)
    }

    // Handle Task Va Message
    private fun handleTaskVaMessage(lastMessage: Message, messageId: Int) {
        // The real text is fetched by message_id; the listener then gets the original message's
        // sid, author, date and index with the fetched text as body.
        ChatTransportUtil.handleTaskVaMessage(
            taskVaMessageFetcher,
            messageId,
            { notifyListenerOfMessage(lastMessage, it) },
            { logTaskVaMessageError(it) }
        )
    }

    // Join Conversation
    private fun joinConversation(conversationSid: String) {
        // Look up the conversation among the client's conversations
        val conversation: Conversation? = conversationsClient
            ?.myConversations
            ?.firstOrNull { conversationItem -> conversationItem.sid == conversationSid }

        // Only conversations the user already belongs to are searched; if none matches, the
        // transport just logs and getState() keeps reporting CONNECTING.
        if (conversation != null) {
            setConversation(conversation)
            return
        }

        logger.w("Can't join Twilio conversation. Conversation not found: %s", conversationSid)
    }

    // Log Status
    private fun logStatus(logger: Logger, success: String, error: String): StatusListener {
        return LogStatusListener(logger, success, error)
    }

    // Notify Message Received
    private fun notifyMessageReceived(lastMessage: Message) {
        // Messages that arrive after disconnect() are dropped.
        if (!shouldBeConnected) return

        // Get body + message determine type
        try {
            // Fetch message Json + Type
            val messageJson = JSONObject(lastMessage.body)
            // Bodies must be JSON objects with a string "type"; anything else throws, is logged,
            // and never reaches the listener.
            val type = messageJson.getString("type")
            // Example: {"type":"server_message","message_id":7} is resolved through
            // taskVaMessageFetcher with id 7; any other type passes the raw body through
            // unchanged.
            val isTaskVaMessage = "server_message" == type

            // Handle as task va message or
            // normal flow
            if (isTaskVaMessage) handleTaskVaMessage(
                lastMessage,
                messageJson.getInt("message_id")
            ) else notifyListenerOfMessage(lastMessage, lastMessage.body)
        } catch (e: Exception) {
            logger.w("Error processing message: " + e.stackTrace)
        }
    }

    // On Conversation Client Created
    private fun onConversationClientCreated(client: ConversationsClient) {
        // Exit method if don't have to be connected
        if (!shouldBeConnected) {
            // A client that is created after disconnect() is shut down at once and never stored.
            logger.i("Created Twilio ConversationsClient while isNotFinished == false")
            client.shutdown()
            return
        }

        // Normal flow logics
        logger.i("Created Twilio ConversationsClient")

        // Check conversation client already exists
        if (conversationsClient != null) {
            // A client that is already stored is detached and shut down, so only the newest client
            // ever delivers callbacks.
            logger.d("Twilio ConversationsClient already exists so shutdown existing client")
            conversationsClient?.removeListener(this)
            conversationsClient?.shutdown()
        }

        // Set conversations client
        conversationsClient = client
        // From here progress is driven by callbacks: onClientSynchronization(COMPLETED) looks up
        // channelSid.
        conversationsClient?.addListener(this)
    }

    // Set Conversation
    private fun setConversation(conversation: Conversation) {
        // Exit if we don't have to be connected
        if (!shouldBeConnected) return

        // Normal flow logics + Join conversations if
        // we have to
        this.conversation = conversation
        // Once this.conversation is set, send() stops queueing on the null check and queues only
        // until the conversation is CONNECTED and fully synchronized (ALL).
        try {
            this.conversation?.addListener(this)
            // An already joined conversation skips join(): state is reported and history is
            // replayed right away.
            if (conversation.status == Conversation.ConversationStatus.JOINED) {
                chatTransportListener.onTransportStateChanged(getState())
                fetchLastMessages(conversation)
            } else {
                joinConversation(conversation)
            }
        } catch (e: IllegalStateException) {
            // An IllegalStateException from adding the listener or reading the status falls back
            // to joining.
            joinConversation(conversation)
        }
    }

    // Update Access Token
    private fun updateAccessToken(res: String) {
        // Skipped after disconnect(), so a late token does not reach a client that is shutting
        // down.
        if (shouldBeConnected) {
            conversationsClient?.updateToken(
                res,
                logStatus(
                    logger,
                    "Updated Twilio conversations access token",
                    "Failed to update Twilio conversations access token: "
                )
            )
        }
    }

    // Public Methods
    override fun connect() {
        // Set before fetching so every async step in the chain accepts its result; calling
        // connect() again while connected starts another token fetch.
        shouldBeConnected = true
        fetchTokenAndConnect()
    }

    override fun disconnect() {
        // Repeated calls do nothing, so the listener gets a single DISCONNECTED notice.
        if (!shouldBeConnected) {
            logger.d("Can't disconnect an already disconnected Twilio ConversationClient")
            return
        }

        logger.d("Disconnecting Twilio Conversations Client")
        cleanConversation()
        cleanConversationsClient()
        // Cleanup runs first, and the flag is cleared before reporting, so getState() returns
        // DISCONNECTED.
        this.shouldBeConnected = false
        chatTransportListener.onTransportStateChanged(getState())
    }

    override fun getState(): ChatTransportState {

        return when {
            // CONNECTED needs all three: client CONNECTED, conversation ALL and JOINED. A
            // DISCONNECTED client counts as disconnected only when no token fetch is running; e.g.
            // after onTokenExpired sets isFetchingAuthToken it reads CONNECTING. A null client or
            // conversation while shouldBeConnected is true also falls through to CONNECTING.
            conversationsClient?.connectionState === ConversationsClient.ConnectionState.CONNECTED &&
                    conversation?.synchronizationStatus === Conversation.SynchronizationStatus.ALL &&
                    conversation?.status === Conversation.ConversationStatus.JOINED -> ChatTransportState.CONNECTED

            (conversationsClient?.connectionState === ConversationsClient.ConnectionState.ERROR) ||
                    ((conversationsClient?.connectionState === ConversationsClient.ConnectionState.DISCONNECTED) && !isFetchingAuthToken) ||
                    (conversationsClient?.connectionState === ConversationsClient.ConnectionState.DENIED) ||
                    (conversationsClient?.connectionState === ConversationsClient.ConnectionState.FATAL_ERROR) ||
                    !shouldBeConnected -> ChatTransportState.DISCONNECTED

            else -> ChatTransportState.CONNECTING
        }
    }

    override fun onAddedToConversationNotification(conversationSid: String) {
        logger.v("onAddedToConversationNotification channelSid: [%s]", this.channelSid)
    }

    override fun onClientSynchronization(synchronizationStatus: ConversationsClient.SynchronizationStatus) {
        if (!shouldBeConnected) return
        logger.d("Received onClientSynchronization callback with status $synchronizationStatus")
        // The conversation lookup runs only on COMPLETED; other statuses are just logged.
        if (synchronizationStatus === ConversationsClient.SynchronizationStatus.COMPLETED) {
            joinConversation(channelSid)
        }
    }

    override fun onConnectionStateChange(connectionState: ConversationsClient.ConnectionState) {
        logger.d("onConnectionStateChange %s", connectionState.name)
        // The state is recomputed from the fields rather than mapped from connectionState, so the
        // listener can receive the same state several times in a row.
        chatTransportListener.onTransportStateChanged(getState())
    }

    override fun onConversationAdded(conversation: Conversation) {
        logger.v("onConversationAdded %s", conversation.sid)
    }

    override fun onConversationDeleted(conversation: Conversation) {
        logger.v("onConversationDeleted %s", conversation.sid)
    }

    override fun onConversationSynchronizationChange(conversation: Conversation) {
        if (!shouldBeConnected) return
        logger.d(
            "Received onConversationSynchronizationChange callback " +
                    conversation.friendlyName + " : " + conversation.sid + " : " +
                    conversation.synchronizationStatus
        )
        // Only a change that brings channelSid to ALL flushes the queue.
        if (conversation.sid == channelSid && conversation.synchronizationStatus === Conversation.SynchronizationStatus.ALL) {
            // Flushes outbound messages held back by send() once this conversation is fully
            // synchronized. Each one queued now goes through send() once more, which sends it or
            // queues it again for a later change.
            repeat(queuedMessagesToSend.size) {
                // The loop count is the size taken before it starts, so messages that send()
                // queues again go to the tail and are not polled twice in one pass.
                val message = queuedMessagesToSend.poll()
                message?.let {
                    logger.d("Conversation is fully synchronized. Sending queued message: %s", message)
                    send(message)
                }
            }
        }
    }

    override fun onConversationUpdated(
        conversation: Conversation,
        updateReason: Conversation.UpdateReason
    ) {
        logger.v("onConversationUpdated %s by %s", conversation.sid, updateReason)
    }

    override fun onError(errorInfo: ErrorInfo) {
        logger.w("onError [%d] %s", errorInfo.code, errorInfo.message)
    }

    override fun onMessageAdded(message: Message) {
        if (!shouldBeConnected) return
        logger.d(
            "onMessageAdded with sid: %s, timestamp: %s",
            message.sid,
            message.dateCreated
        )
        // Live messages go through the same JSON handling as replayed history.
        notifyMessageReceived(message)
    }

    override fun onMessageDeleted(message: Message) {
        if (!shouldBeConnected) return
        logger.d("onMessageDeleted %s", message.sid)
    }

    override fun onMessageUpdated(
        message: Message, updateReason:
        Message.UpdateReason
    ) {
        if (!shouldBeConnected) return
        logger.d("onMessageUpdated with sid: %s by %s", message.sid, updateReason)
    }

    override fun onNewMessageNotification(
        channelSid: String,
        messageSid: String,
        messageIndex: Long
    ) {
        logger.v(
            "onNewMessageNotification channelSid: [%s] messageSid: [%s]",
            channelSid,
            messageSid
        )
    }

    override fun onNotificationFailed(errorInfo: ErrorInfo) {
        logger.v("onNotificationFailed [%d] %s", errorInfo.code, errorInfo.message)
    }

    override fun onNotificationSubscribed() {
        logger.v("onNotificationSubscribed")
    }

    override fun onParticipantAdded(participant: Participant) {
        if (!shouldBeConnected) return
        logger.d("onParticipantAdded %s", participant.identity)
        val identity = participant.identity
        // Participants without an identity are not reported.
        if (identity == null) return
        chatTransportListener.onMemberJoined(identity)
    }

    override fun onParticipantDeleted(participant: Participant) {
        if (!shouldBeConnected) return
        logger.d("onParticipantDeleted %s", participant.identity)
        val identity = participant.identity
        if (identity == null) return
        chatTransportListener.onMemberLeft(identity)
    }

    override fun onParticipantUpdated(
        participant: Participant, updateReason:
        Participant.UpdateReason
    ) {
        if (!shouldBeConnected) return
        logger.d("onParticipantUpdated %s by %s", participant.identity, updateReason)
    }

    override fun onRemovedFromConversationNotification(conversationSid: String) {
        logger.v("onRemovedFromConversationNotification channelSid: [%s]", this.channelSid)
    }

    override fun onSynchronizationChanged(conversation: Conversation) {
        logger.v("onSynchronizationChanged")
    }

    override fun onTokenAboutToExpire() {
        logger.w("Twilio conversations access token is about to expire")
        // Goes through the same path as connect(); with a client present, onAuthTokenFetched
        // refreshes its token instead of creating a client, and after disconnect() nothing
        // happens.
        fetchTokenAndConnect()
    }

    override fun onTokenExpired() {
        logger.w("Twilio conversations access token expired")
        // Same refresh path; while the fetch runs, a DISCONNECTED client is reported as
        // CONNECTING.
        fetchTokenAndConnect()
    }

    override fun onTypingEnded(conversation: Conversation, participant: Participant) {
        if (!shouldBeConnected) return
        val identity = participant.identity
        if (identity == null) return
        chatTransportListener.onTypingEnded(identity)
    }

    override fun onTypingStarted(conversation: Conversation, participant: Participant) {
        if (!shouldBeConnected) return
        val identity = participant.identity
        if (identity == null) return
        chatTransportListener.onTypingStarted(identity)
    }

    override fun onTypingStopped() {
    }

    override fun onUserSubscribed(user: User) {
        logger.v("onUserSubscribed %s", user.identity)
    }

    override fun onUserUnsubscribed(user: User) {
        logger.v("onUserUnsubscribed %s", user.identity)
    }

    override fun onUserUpdated(user: User, updateReason: User.UpdateReason) {
        logger.v("onUserUpdated %s by %s", user.identity, updateReason)
    }

    override fun send(chatMessage: T) {
        // Messages sent while disconnected are dropped, not queued.
        if (!shouldBeConnected) return

        // Example: a send() between client creation and the channelSid lookup lands here and waits
        // for onConversationSynchronizationChange.
        if (conversation == null) {
            logger.w("Queued outbound message as the conversation is not initialized yet")
            queuedMessagesToSend.offer(chatMessage)
            return
        }

        // Sending needs both a CONNECTED client and a conversation in state ALL; otherwise the
        // message waits for a later flush.
        if (conversationsClient?.connectionState !== ConversationsClient.ConnectionState.CONNECTED
            || conversation?.synchronizationStatus !== Conversation.SynchronizationStatus.ALL
        ) {
            queuedMessagesToSend.offer(chatMessage)
            logger.d("Queued outbound message as the Conversation is not synchronized yet")
            return
        }

        conversation?.let {
            val builder = MessageBuilder(Objects.requireNonNull(
                it.prepareMessage()))
            // The body is chatMessage.toJson() as a string.
            builder.body = chatMessage.toJson().toString()
            val messageOptions = builder.build()
            messageOptions?.send(object : CallbackListener<Message> {
                override fun onSuccess(message: Message) {
                    logger.v(
                        "Message sent successfully: sid: %s, timestamp: %s",
                        message.sid, message.dateCreated
                    )
                    // Result callbacks check shouldBeConnected when they arrive, so a send that
                    // completes after disconnect() is only logged.
                    if (shouldBeConnected) chatTransportListener.onMessageSent(
                        chatMessage
                    )
                }

                override fun onError(errorInfo: ErrorInfo) {
                    logger.w(
                        "Failed to send a message with error %d %s",
                        errorInfo.code, errorInfo.message
                    )
                    if (shouldBeConnected) chatTransportListener.onMessageSendFailed(
                        chatMessage
                    )
                }
            })
        }
    }

    override fun sendMessagePreview(chatMessage: ChatMessage) {
        // Previews are skipped, not queued, until the conversation is fully synchronized.
        if (conversation?.synchronizationStatus !== Conversation.SynchronizationStatus.ALL) return
        conversation?.let {
            // Without a client identity no preview is sent.
            val myIdentity: String = conversationsClient?.myIdentity ?: return@let
            val participant: Participant? = it.getParticipantByIdentity(
                myIdentity
            )
            // The preview travels as the user's own participant attributes rather than as a
            // message.
            participant?.setAttributes(Attributes(
                chatMessage.toJson())) { logAttributesUpdated() }
        }
    }

    override fun onTypingStarted() {
        // Typing signals go out only while connected and once a conversation is set.
        if (!shouldBeConnected) return
        conversation?.typing()
    }

    /**
     * A failed join tears down the whole transport through disconnect(); on success the listener
     * gets the new state and history is replayed.
     */
    private fun joinConversation(conversation: Conversation) {

        conversation.join(
        object: StatusListener {
            override fun onSuccess() {
                // Notify listener of the new state
                chatTransportListener.onTransportStateChanged(getState())

                // Fetch Last Messages
                fetchLastMessages(conversation)
            }

            override fun onError(errorInfo: ErrorInfo) {
                logger.e("Failed to join conversation ${conversation.sid}: $errorInfo")
                disconnect()
            }
        })
    }
}
