/*
 * Builds the outgoing message that reports a finished form to the chat. The constructor stores the
 * signature, status, smart action ID, error fields and event time. toJson then nests them into a
 * "form_complete" payload. Error details are added only when the status is not success. Instances
 * come from the constructor or the createPending factory, which passes its arguments straight
 * through.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.chat.message.base.SendableChatMessage

import java.util.Date
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Represents form complete event chat message.
 */
class FormCompleteEventChatMessage(
    private val signature: String?,
    val status: String?,
    val smartActionId: Int?,
    private val errorCode: String?,
    private val errorMessage: String?,
    private val eventTimestamp: String?,
    localId: Int,
    timestamp: Date
) : SendableChatMessage(localId, timestamp) {

    override fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            json.put("type", "form_complete")
            json.put("local_id", localId)
            // In org.json, putting a null value removes the key, so a null signature, status, ID
            // or error field is left out of the payload.
            json.put("signature", signature)

            val data = JSONObject()
            data.put("status", status)
            data.put("smart_action_id", smartActionId)
            // The status is trimmed and lowercased in the root locale, so " Success " skips
            // details. Any other status, null included, adds them: status "failed" gives
            // data.details with error_code and message.
            if (status?.trim()?.lowercase(Locale.ROOT) != "success") {
                val details = JSONObject()
                details.put("error_code", errorCode)
                details.put("message", errorMessage)
                data.put("details", details)
            }
            data.put("timestamp", eventTimestamp)
            json.put("data", data)
        } catch (e: JSONException) {
            // On a JSONException the error is logged and whatever was built so far is returned.
            logger.w(e, "failed to convert form complete event message to json")
        }
        return json
    }

    companion object {

        /**
         * Creates an instance of [FormCompleteEventChatMessage].
         */
        @JvmStatic
        fun createPending(
            signature: String?,
            status: String?,
            smartActionId: Int?,
            errorCode: String?,
            errorMessage: String?,
            eventTimestamp: String?,
            localId: Int,
            timestamp: Date
        ): FormCompleteEventChatMessage {
            // Passes its arguments through in the same order as the constructor.
            return FormCompleteEventChatMessage(
                signature,
                status,
                smartActionId,
                errorCode,
                errorMessage,
                eventTimestamp,
                localId,
                timestamp
            )
        }
    }
}
