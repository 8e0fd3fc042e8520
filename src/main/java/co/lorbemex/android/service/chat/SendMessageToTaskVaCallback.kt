/*
 * Turns the answer to a task virtual agent message into one of two plain callbacks: onSuccess with
 * the stored message's id, or onFailure when the request failed or the answer had no message or no
 * id.
 */
package co.lorbemex.android.service.chat

import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.commons.domain.chat.message.TaskVaChatMessage
import co.lorbemex.android.libs.logger.Logger

/**
 * Handle send message to Virtual Agent response
 */
internal class SendMessageToTaskVaCallback(
    private val onSuccess: (messageId: Int) -> Unit,
    private val onFailure: () -> Unit
) : ApiCallback<TaskVaChatMessage> {

    override fun onSuccess(request: HttpRequest, response: ApiResponse<TaskVaChatMessage>) {
        val message = response.data as TaskVaChatMessage?
        val messageId: Int? = message?.id
        if (messageId != null) {
            onSuccess.invoke(messageId)
        } else {
            Logger.debug("The message id is empty")
            onFailure.invoke()
        }
    }

    override fun onFailure(request: HttpRequest, e: Throwable) {
        // Exactly one callback fires per answer; on a transport failure it runs before the warning
        // is logged.
        onFailure.invoke()
        Logger.warning(e, "Failed to send end user message to chat VA")
    }

}
