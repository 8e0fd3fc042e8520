/*
 * Chat message that carries a web form and a member identity string, and extends ChatMessage
 * directly rather than a sendable base. The constructor is private, so createSent is the only way
 * to build one, and it passes every value through unchanged.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.chat.WebForm
import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage
import java.util.Date

class WebFormChatMessage private constructor(
        localId: Int,
        sid: String,
        timestamp: Date,
        val webForm: WebForm,
        val memberIdentity: String,
        messageIndex: Long
) : ChatMessage(localId, sid, timestamp, messageIndex) {
    companion object {
        fun createSent(
                localId: Int,
                sid: String,
                timestamp: Date,
                webForm: WebForm,
                memberIdentity: String,
                messageIndex: Long
        ) : WebFormChatMessage {
            // This goes through the four-argument ChatMessage constructor, so groupMessageId stays
            // null. compareTo then orders it against other indexed messages by the stored
            // timestamp alone.
            return WebFormChatMessage(localId, sid, timestamp, webForm, memberIdentity, messageIndex)
        }
    }
}
