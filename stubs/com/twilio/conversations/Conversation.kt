// Stand-in for the Twilio Conversations SDK's Conversation (com.twilio:conversations-android is not served): a
// conversation kept in memory, with its participants, messages and listeners; nothing reaches a server.
// Not the project's own code.
package com.twilio.conversations

class Conversation(val sid: String, val friendlyName: String?) {
    private val listeners = mutableListOf<ConversationListener>()
    private val messages = mutableListOf<Message>()
    private val participants = mutableListOf<Participant>()

    var synchronizationStatus: SynchronizationStatus = SynchronizationStatus.ALL
        private set

    var status: ConversationStatus = ConversationStatus.NOT_PARTICIPATING
        private set

    fun addListener(listener: ConversationListener) {
        listeners.add(listener)
    }

    fun removeAllListeners() {
        listeners.clear()
    }

    fun join(listener: StatusListener) {
        status = ConversationStatus.JOINED
        listener.onSuccess()
    }

    fun leave(listener: StatusListener) {
        status = ConversationStatus.NOT_PARTICIPATING
        listener.onSuccess()
    }

    /**
     * The last count messages, oldest first.
     */
    fun getLastMessages(count: Int, listener: CallbackListener<List<Message>>) {
        listener.onSuccess(messages.takeLast(count))
    }

    fun typing() {
    }

    fun getParticipantByIdentity(identity: String): Participant? = participants.firstOrNull { it.identity == identity }

    fun prepareMessage(): MessageBuilder = MessageBuilder(this)

    /**
     * Builds the message that prepareMessage() starts.
     */
    class MessageBuilder(private val conversation: Conversation) {
        private var body: String? = null

        fun setBody(body: String?): MessageBuilder {
            this.body = body
            return this
        }

        fun build(): UnsentMessage = UnsentMessage(conversation, body ?: "")
    }

    /**
     * A built message; send() adds it to the conversation and tells the conversation's listeners.
     */
    class UnsentMessage(private val conversation: Conversation, private val body: String) {
        fun send(listener: CallbackListener<Message>) {
            val message = Message(
                "IM" + conversation.sid + conversation.messages.size, "", body, conversation.messages.size.toLong()
            )
            conversation.messages.add(message)
            listener.onSuccess(message)
            conversation.listeners.toList().forEach { it.onMessageAdded(message) }
        }
    }

    enum class SynchronizationStatus { ALL }

    enum class ConversationStatus { JOINED, NOT_PARTICIPATING }

    enum class UpdateReason
}
