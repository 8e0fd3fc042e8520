/*
 * A chat message that marks a divider in the message list, with optional text.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage

import java.util.Date

internal class DividerMarkerChatMessage(
  localId: Int,
  sid: String,
  timestamp: Date,
  private val rawMessage: String?,
  messageIndex: Long
) : ChatMessage(localId, sid, timestamp, messageIndex) {
  /**
   * Returns the literal text "null" when no raw message was given, never a Kotlin null.
   */
  val message: String
    get() = rawMessage ?: "null"
}
