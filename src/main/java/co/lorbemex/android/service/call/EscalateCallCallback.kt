/*
 * Handles the server's reply to an escalation request. A reply with data makes the manager reload
 * the current call through refresh, while an empty reply or a transport error is only logged.
 */
package co.lorbemex.android.service.call

import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.data.model.Escalation
import co.lorbemex.android.libs.logger.Logger

internal class EscalateCallCallback(private val manager: CallManager,
                                    private val call: Call) : ApiCallback<Escalation> {

    /**
     * The escalation body is not read; only whether it is present counts.
     */
    override fun onResponse(request: HttpRequest, response: ApiResponse<Escalation>) {
        if (response.data == null) {
            Logger.warning("Failed to escalate call %d", call.id)
            return
        }
        manager.refresh()
    }

    override fun onError(request: HttpRequest, throwable: Throwable) {
        Logger.warning(throwable, "Failed to escalate call %d", call.id)
    }
}
