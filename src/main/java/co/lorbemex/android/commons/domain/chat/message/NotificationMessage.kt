/*
 * Holds a received notification text and the member identity it concerns; markdown support and
 * system status default to false.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage
import java.util.Date

class NotificationMessage(
    localId: Int,
    sid: String,
    timestamp: Date,
    val message: String,
    val memberIdentity: String,
    messageIndex: Long,
    val isMarkDownSupported: Boolean = false,
    val isSystem: Boolean = false
): ChatMessage(localId, sid, timestamp, messageIndex)
