/*
 * Received marker that a transfer started, adding only the message text to the base chat message
 * fields.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage
import java.util.Date

class TransferStartedMessage(
    localId: Int,
    sid: String,
    timestamp: Date,
    val message: String,
    messageIndex: Long
) : ChatMessage(localId, sid, timestamp, messageIndex)
