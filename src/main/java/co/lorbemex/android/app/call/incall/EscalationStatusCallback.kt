/*
 * Reads the escalations returned for a call and cancels the presenter's deflection timer when the
 * first escalation is marked deflected.
 */
package co.lorbemex.android.app.call.incall

import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.data.model.Escalation
import co.lorbemex.android.libs.logger.Logger

class EscalationStatusCallback(
    private val presenter: InCallPresenter,
    private val callId: Int
) : ApiCallback<Array<Escalation>> {
    override fun onSuccess(request: HttpRequest, response: ApiResponse<Array<Escalation>>) {
        // A null or empty array yields no escalation and leaves the timer running.
        val escalation = response.data?.firstOrNull()

        if (escalation?.status == "deflected") {
            presenter.cancelDeflectionTimer()
        }
    }

    override fun onFailure(request: HttpRequest, e: Throwable) {
        // Failures are only logged, so the timer keeps running.
        Logger.warning(e, "Failed to get call escalation status for call %d", callId)
    }
}
