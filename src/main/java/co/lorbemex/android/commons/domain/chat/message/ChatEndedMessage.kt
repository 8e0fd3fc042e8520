/*
 * A chat message marking the end of a chat, with its text, whether it came from a time-out, and
 * flags for which end-of-chat buttons the view shows.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage

import java.util.Date

class ChatEndedMessage : ChatMessage {

  /**
   * @return true if this message is presented after the time-out
   */
  val isTimeout: Boolean
  val message: String
  val hideEndChatButtonView: Boolean
  /**
   * The only mutable flag. It starts true and can be changed after construction, unlike the other
   * fields.
   */
  var isDownloadTranscriptButtonVisible = true

  constructor(
    localId: Int,
    sid: String,
    timestamp: Date,
    timeout: Boolean,
    message: String,
    messageIndex: Long,
    hideEndChatButtonView: Boolean
  ) : super(localId, sid, timestamp, messageIndex) {
    isTimeout = timeout
    this.message = message
    this.hideEndChatButtonView = hideEndChatButtonView
  }

  /**
   * Builds the message without a sid or message index, passing only the local id and timestamp to
   * the base class.
   */
  constructor(
    localId: Int,
    timestamp: Date,
    timeout: Boolean,
    message: String,
    hideEndChatButtonView: Boolean
  ) : super(localId, timestamp) {
    isTimeout = timeout
    this.message = message
    this.hideEndChatButtonView = hideEndChatButtonView
  }
}
