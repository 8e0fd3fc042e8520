/*
 * Builds a short preview of the latest chat message together with a UTC timestamp string. Both are
 * exposed either as a JSON object or as a map under the same two keys.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.entrypoints.chat.ChatMessage
import co.lorbemex.android.modulemanager.entrypoints.log.Logger

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

import org.json.JSONException
import org.json.JSONObject

data class ChatMessagePreview(
    val message: String,
    val timestamp: String
) : ChatMessage {

  private val logger: Logger = EntryPointFactory.provideEntryPoint(Logger::class.java)

  /**
   * Returns the object even if a put fails. The failure is only logged, so the result may lack
   * keys.
   */
  override fun toJson() = JSONObject().apply {
    try {
      put("chat_preview", message)
      put("chat_preview_updated_at", timestamp)
    } catch (e: JSONException) {
      logger.w(e, "failed convert message preview to json")
    }
  }

  override fun toMap() = hashMapOf<String, Any>(
      "chat_preview" to message,
      "chat_preview_updated_at" to timestamp
  )

  companion object {
    // Formats times in GMT with a literal Z suffix, so 14:05:09.123 UTC prints as the date
    // followed by T14:05:09.123Z.
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
      timeZone = TimeZone.getTimeZone("GMT")
    }

    // Stamps the preview with the current time at the moment of the call.
    fun from(message: String): ChatMessagePreview {
      return ChatMessagePreview(
          message,
          dateFormat.format(Calendar.getInstance().time)
      )
    }
  }
}
