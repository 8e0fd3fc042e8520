/*
 * Handles the server's answer to an escalation request for one chat by logging only: a missing
 * Escalation body or a transport failure is written as a warning, and a successful escalation does
 * nothing further, so no listener learns the result.
 */
package co.lorbemex.android.service.chat

import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.data.model.Chat
import co.lorbemex.android.data.model.Escalation
import co.lorbemex.android.libs.logger.Logger

class EscalateChatCallback(private val chat: Chat) : ApiCallback<Escalation> {

    override fun onSuccess(request: HttpRequest, response: ApiResponse<Escalation>) {
        val escalation = response.data as Escalation?
        if (escalation == null) {
            Logger.warning("Failed to escalate chat %d", chat.id)
        }
    }

    override fun onFailure(request: HttpRequest, e: Throwable) {
        Logger.warning(e, "Failed to escalate chat %d", chat.id)
    }
}
