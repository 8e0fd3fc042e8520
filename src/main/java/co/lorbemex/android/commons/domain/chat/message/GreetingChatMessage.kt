package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage

import java.util.Date

/**
 * Greeting chat message.
 */
class GreetingChatMessage(
    localId: Int, sid: String, timestamp: Date,
    val message: String,
    messageIndex: Long,
    /**
     * Provides the role of the user who sends the message.
     */
    val userRole: String = "",
    val isMarkDownSupported: Boolean = false
) : ChatMessage(localId, sid, timestamp, messageIndex) {

}
