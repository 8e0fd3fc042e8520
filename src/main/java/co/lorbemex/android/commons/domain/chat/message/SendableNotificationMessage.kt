/*
 * Outgoing notification event, serialised as JSON of type "noti" with the event name and an
 * optional detail object.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.chat.message.base.SendableChatMessage
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

class SendableNotificationMessage(
    localId: Int,
    timestamp: Date,
    private val event: String,
    private val detail: JSONObject? = null
) : SendableChatMessage(localId, timestamp) {

    override fun toJson(): JSONObject {
        val json = JSONObject()
        // Any JSONException is logged and the object built so far is returned, so callers never
        // receive an exception.
        try {
            json.put("type", "noti")
            json.put("event", event)
            // The detail key is left out entirely when detail is null.
            detail?.let { json.put("detail", it) }
        } catch (e: JSONException) {
            logger.w(e, "failed convert notification message to json")
        }
        return json
    }
}
