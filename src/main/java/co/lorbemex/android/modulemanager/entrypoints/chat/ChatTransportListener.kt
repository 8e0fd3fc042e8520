package co.lorbemex.android.modulemanager.entrypoints.chat

import java.util.Date

/**
 * What a chat transport reports: messages received, sent or failed, typing, members and its state.
 */
interface ChatTransportListener<T : ChatMessage> {
    fun onMessageReceived(type: String, payload: String, senderIdentity: String, timestamp: Date, offset: Long)

    fun onTypingStarted(memberIdentity: String)

    fun onTypingEnded(memberIdentity: String)

    fun onMessageSent(message: T)

    fun onMessageSendFailed(message: T)

    fun onTransportStateChanged(state: ChatTransportState)

    fun onMemberJoined(memberIdentity: String)

    fun onMemberLeft(memberIdentity: String)
}
