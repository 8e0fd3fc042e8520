package co.lorbemex.android.app.call.phonenumber.callCreate

import co.lorbemex.android.data.model.Call
import co.lorbemex.android.service.call.CallFactory

/**
 * Reports the outcome of creating a scheduled call to the delegate that asked for it. A cancelled
 * request reports nothing.
 */
internal class ScheduledCallCreateCallback(
    private val delegate: ScheduledCallCreateDelegate
) : CallFactory.Callback {

    override fun onSuccess(call: Call) {
        delegate.onCallScheduled(call)
    }

    override fun onError(statusCode: Int, message: String?) {
        delegate.onScheduleFailed()
    }

    override fun onNoProvider() {
        delegate.onScheduleFailed()
    }

    override fun onCancel() {}
}
