/*
 * Fetches one task VA message for a fixed chat over the API and hands its text to either the
 * success or the failure callback.
 */
package co.lorbemex.android.service.chat

import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.modulemanager.common.chat.TaskVaMessageFetcher

class ChatTaskVaMessageFetcherImpl(
    private val apiManager: ApiManager,
    private val chatId : Int
) : TaskVaMessageFetcher {
    /**
     * Callers get success only with a non-blank body; a null or blank body and a request error
     * both end in failure.
     */
    override fun fetch(messageId: Int, success: (message: String) -> Unit, failure: () -> Unit) {
        val callback = object : ApiCallback<String> {
            override fun onSuccess(request: HttpRequest, response: ApiResponse<String>) {
                val message = response.data
                if (message.isNullOrBlank()) {
                    failure()
                    Logger.info("Got empty VA message for message id $messageId")
                } else {
                    success(message)
                }
            }

            override fun onFailure(request: HttpRequest, throwable: Throwable) {
                failure()
                Logger.error("Failed to fetch chat message : " + throwable.stackTrace)
            }
        }

        // The path's {chatId} and {messageId} placeholders share their names with the two params
        // added below.
        val request = HttpRequest.Builder(
            apiManager.baseUrl,
            "chats/{chatId}/task_va_messages/{messageId}",
            HttpMethod.Get
        )
            .addBodyParam("chatId", chatId)
            .addBodyParam("messageId", messageId)
            .build()

        // The response body is read as a plain String, which onSuccess passes on unparsed.
        apiManager.runner.execute(request, String::class.java, callback)
    }
}
