/*
 * A text message typed by the end user. It is built through two factories: createPending without a
 * sid or message index, and createSent with both. It serializes to a text-type JSON object holding
 * its local id and content.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.chat.message.base.SendableChatMessage

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

internal class EndUserChatMessage : SendableChatMessage {

  /**
   * Set only in the constructors. The private setter keeps callers from changing the text
   * afterwards.
   */
  var message: String
    private set

  private constructor(
    localId: Int,
    sid: String,
    timestamp: Date,
    message: String,
    messageIndex: Long
  ) : super(
      localId,
      sid,
      timestamp,
      messageIndex
  ) {
    this.message = message
  }

  private constructor(localId: Int, timestamp: Date, message: String) : super(localId, timestamp) {
    this.message = message
  }

  /**
   * Always true, since every instance of this class represents text written by the end user.
   */
  override fun messageByEndUser(): Boolean = true

  /**
   * Any JSONException is logged, and the possibly partial object is still returned.
   */
  override fun toJson() = JSONObject().apply {
    try {
      put("type", "text")
      put("local_id", localId)
      put("content", message)
    } catch (e: JSONException) {
      logger.w(e, "failed convert end user message to json")
    }
  }

  companion object {

    /**
     * Builds a message that has no sid or message index, using the shorter base constructor.
     */
    @JvmStatic
    fun createPending(localId: Int, timestamp: Date, message: String): EndUserChatMessage {
      return EndUserChatMessage(localId, timestamp, message)
    }

    /**
     * Builds a message that already has a sid and a message index, e.g. one echoed back with its
     * position in the chat.
     */
    @JvmStatic
    fun createSent(
      localId: Int,
      sid: String,
      timestamp: Date,
      message: String,
      messageIndex: Long
    ): EndUserChatMessage {
      return EndUserChatMessage(localId, sid, timestamp, message, messageIndex)
    }
  }
}
