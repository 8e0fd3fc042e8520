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
            // Fetch failures go to a no-op, so the caller's onFailure only ever reports parse
            // failures.
            fetch(
                messageId = messageId,
                onSuccess = { parseContent(onSuccess, onFailure, it) },
                onFailure = ::noOp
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
