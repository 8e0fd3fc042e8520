/*
 * Handles the chat history response. Either way it marks loading as finished; on a 200 with a body
 * that parses, it advances the manager's offset and then processes the page, and any other outcome
 * is only logged.
 */
package co.lorbemex.android.service.chat

import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.commons.libs.uson.Uson
import co.lorbemex.android.data.model.ChatHistory
import co.lorbemex.android.libs.logger.Logger
import java.net.HttpURLConnection

internal class ChatHistoryRequestCallback(
    private val manager: ChatHistoryManager,
    private val pageSize: Int,
    private val reset: Boolean
) : ApiCallback<ChatHistory> {
    override fun onSuccess(request: HttpRequest, response: ApiResponse<ChatHistory>) {

        manager.historyLoaded = true
        // The body is deserialized before the status is checked. A null result is treated like an
        // error status.
        val history = Uson.getInstance().deserialize(response.body, ChatHistory::class.java)
        if (response.statusCode == HttpURLConnection.HTTP_OK && history != null) {
            // The offset advances only on a 200 with a parsed body. Without nextPage it falls back to
            // offset plus pageSize, so offset 1 with pageSize 20 gives 21.
            manager.offset = history.pagination?.nextPage ?: (manager.offset + pageSize)
            // The offset is updated before processing, so a new request made during processing
            // already asks for the next page.
            manager.processHistory(reset, history)
        } else {
            Logger.warning("Failed to get chat history")
        }
    }

    override fun onFailure(request: HttpRequest, throwable: Throwable) {
        // A failed request still counts as loaded, and the offset is not changed.
        manager.historyLoaded = true
        Logger.warning(throwable, "Failed to get chat history")
    }
}
