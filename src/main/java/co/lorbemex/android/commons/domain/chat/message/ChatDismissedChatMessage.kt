/*
 * A chat message marking a dismissed chat, carrying an optional status string on top of the base
 * message fields.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage

import java.util.Date

class ChatDismissedChatMessage(
    localId: Int,
    sid: String,
    timestamp: Date,
    messageIndex: Long,
    val status: String?
) : ChatMessage(localId, sid, timestamp, messageIndex)
