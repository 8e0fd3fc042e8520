/*
 * A chat message carrying a list of content cards and the identity of the member who sent them.
 * The constructor is private, so instances are built only through the factory.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.chat.ContentCard
import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage

import java.util.Date

internal class ContentCardChatMessage private constructor(
  localId: Int,
  sid: String,
  timestamp: Date,
  val contentCards: List<ContentCard>,
  val memberIdentity: String,
  messageIndex: Long
) :
    ChatMessage(localId, sid, timestamp, messageIndex) {

  companion object {
    /**
     * Builds an already-sent message, so a sid and a message index are both required.
     */
    fun createSent(
      localId: Int,
      sid: String,
      timestamp: Date,
      contentCards: List<ContentCard>,
      memberIdentity: String,
      messageIndex: Long
    ): ContentCardChatMessage {
      return ContentCardChatMessage(
        localId, sid, timestamp, contentCards, memberIdentity, messageIndex
      )
    }
  }
}
