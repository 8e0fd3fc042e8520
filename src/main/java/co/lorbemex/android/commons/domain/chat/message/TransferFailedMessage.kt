/*
 * Received marker that a transfer failed, adding nothing beyond the base message identifiers and
 * timestamp.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage
import java.util.Date

class TransferFailedMessage(
    localId: Int,
    timestamp: Date,
    sid: String,
    messageIndex: Long
) : ChatMessage(localId, sid, timestamp, messageIndex)
