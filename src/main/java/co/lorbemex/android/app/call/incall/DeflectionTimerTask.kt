/*
 * Runs once the long-wait deflection delay elapses. It posts a deflections request to the main
 * looper, marks the call state silenced and cancels the presenter's timer. Cancelling from inside
 * the task makes this run the last one, and the silenced flag stops checkEscalationStatus from
 * scheduling a new timer.
 */
package co.lorbemex.android.app.call.incall

import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.commons.util.MainLooper
import co.lorbemex.android.data.model.CallDeflection

import java.util.TimerTask

class DeflectionTimerTask(
    private val presenter: InCallPresenter,
    private val callId: Int,
    private val waitTime: Int
) : TimerTask() {
    companion object {
        private fun fetchDeflections(
            presenter: InCallPresenter,
            callId: Int,
            waitTime: Int
        ) {
            val apiManager = presenter.apiManager
            val cb = EnabledDeflectionsCallback(
                presenter,
                waitTime
            )
            // The response goes to EnabledDeflectionsCallback with the wait time captured when the
            // timer was scheduled.
            val req = HttpRequest.Builder(apiManager.baseUrl, "calls/{call_id}/deflections", HttpMethod.Get)
                .addBodyParam("call_id", callId)
                .build()

            apiManager.runner.execute(req, CallDeflection::class.java, cb)
        }
    }

    override fun run() {
        // run executes on the Timer's own thread, so the request is posted to the main thread.
        MainLooper.post { fetchDeflections(presenter, callId, waitTime) }

        presenter.callState?.isSilenced = true
        presenter.cancelDeflectionTimer()
    }
}
