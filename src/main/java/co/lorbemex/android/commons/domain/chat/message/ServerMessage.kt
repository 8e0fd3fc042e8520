/*
 * Outgoing message of type server_message, marked with task_virtual_agent visibility, that refers
 * to another message by its id.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.chat.message.base.SendableChatMessage
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

class ServerMessage(
    messageId: Int,
    localId: Int,
    timestamp: Date
): SendableChatMessage(localId, timestamp) {

    private var messageId: Int? = messageId
    override fun toJson(): JSONObject {
        val json = JSONObject()
        // A JSONException is only logged; the caller still receives whatever keys were put before
        // it occurred.
        try {
            json.put("type", "server_message")
            json.put("visibility", "task_virtual_agent")
            json.put("message_id", messageId)
        } catch (e: JSONException) {
            logger.w(e, "failed convert task va message to json")
        }
        return json
    }
}
