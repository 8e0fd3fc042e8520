// Stand-in for the Twilio Conversations SDK's Conversation (com.twilio:conversations-android is not served): one
// conversation of its client, as the server gave it (sid, friendly name, messages), with its participants and listeners;
// a message sent goes to the server, which answers it as kept there; the client's polls bring the server's new ones.
// Not the project's own code.
package com.twilio.conversations

import java.util.Date
import org.json.JSONObject

class Conversation internal constructor(private val client: ConversationsClient, json: JSONObject) {
    val sid: String = json.getString("sid")
    val friendlyName: String? = json.optString("friendly_name")
    private val listeners = mutableListOf<ConversationListener>()
    private val messages = json.getJSONArray("messages").let { all -> (0 until all.length()).mapTo(mutableListOf()) { message(all.getJSONObject(it)) } }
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
     * A built message; send() posts it to the conversation on the server and, with the message the server kept, adds it
     * to the conversation, hands it to the listener and tells the conversation's listeners.
     */
    class UnsentMessage(private val conversation: Conversation, private val body: String) {
        fun send(listener: CallbackListener<Message>) {
            conversation.client.request("/${conversation.sid}/messages", JSONObject().put("body", body)) { text, error ->
                if (text == null) return@request listener.onError(error!!)
                val message = conversation.message(JSONObject(text))
                listener.onSuccess(message)
                conversation.add(message)
            }
        }
    }

    /** Takes the messages of the server's conversation (its JSON) that this one lacks. */
    internal fun receive(json: JSONObject) {
        json.getJSONArray("messages").let { all -> (0 until all.length()).forEach { add(message(all.getJSONObject(it))) } }
    }

    /** Keeps [message] unless the conversation has one of its index, and tells the listeners of it. */
    private fun add(message: Message) {
        if (messages.any { it.messageIndex == message.messageIndex }) return
        messages.add(message)
        listeners.toList().forEach { it.onMessageAdded(message) }
    }

    /** A message as the server gives it: sid, index, author, body and timestamp (seconds). */
    private fun message(json: JSONObject) = Message(
        json.getString("sid"), json.getString("author"), json.getString("body"), json.getLong("index"), Date(json.getLong("timestamp") * 1000)
    )

    enum class SynchronizationStatus { ALL }

    enum class ConversationStatus { JOINED, NOT_PARTICIPATING }

    enum class UpdateReason
}
