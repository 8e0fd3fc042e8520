package co.lorbemex.android.modulemanager.common.chat

import org.json.JSONObject

object ChatTransportUtil {

    fun handleTaskVaMessage(
        fetcher: TaskVaMessageFetcher,
        messageId: Int,
        onSuccess: (String) -> Unit,
        onFailure: (String) -> Unit
    ) {
        with(fetcher) {
            // Both fetch failures and parse failures are reported through the caller's onFailure.
            fetch(
                messageId = messageId,
                onSuccess = { parseContent(onSuccess, onFailure, it) },
                onFailure = { onFailure("Failed to fetch message $messageId") }
            )
        }
    }

    /**
     * A "barebone" JSON parser that parse the "content" value from [json] if success,
     * otherwise trigger [onFailure].
     */
    private fun parseContent(
        onSuccess: (String) -> Unit,
        onFailure: (String) -> Unit,
        json: String
    ) {
        try {
            // Throws when the payload is not a JSON object or has no "content" key.
            val content = JSONObject(json).getString("content")
            onSuccess(content)
        } catch (e: Exception) {
            onFailure(e.stackTraceToString())
        }
    }

    private fun noOp() {}
}
