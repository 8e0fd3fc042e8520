// Stand-in for the Twilio Conversations SDK's ConversationsClient (com.twilio:conversations-android is not served): a
// client that reaches no server, so it stays disconnected and holds no conversations.
// Not the project's own code.
package com.twilio.conversations

import android.content.Context

class ConversationsClient private constructor(private var token: String) {
    private val listeners = mutableListOf<ConversationsClientListener>()

    val connectionState: ConnectionState = ConnectionState.DISCONNECTED

    val myIdentity: String? = null

    val myConversations: List<Conversation> = emptyList()

    fun addListener(listener: ConversationsClientListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ConversationsClientListener) {
        listeners.remove(listener)
    }

    fun updateToken(token: String, listener: StatusListener) {
        this.token = token
        listener.onSuccess()
    }

    fun shutdown() {
        listeners.clear()
    }

    class Properties private constructor() {
        class Builder {
            fun createProperties(): Properties = Properties()
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    enum class LogLevel { ERROR }

    enum class ConnectionState { CONNECTED, DISCONNECTED, DENIED, ERROR, FATAL_ERROR }

    enum class SynchronizationStatus { COMPLETED }

    companion object {
        private var logLevel: LogLevel? = null

        @JvmStatic
        fun create(context: Context, token: String, properties: Properties, listener: CallbackListener<ConversationsClient>) {
            listener.onSuccess(ConversationsClient(token))
        }

        @JvmStatic
        fun getSdkVersion(): String = "stand-in"

        @JvmStatic
        fun setLogLevel(level: LogLevel) {
            logLevel = level
        }
    }
}
