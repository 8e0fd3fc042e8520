/*
 * Passes a token result to a CustomDataDelegate's callback, with null on error. It sets delivered
 * before calling back and then clears the pending timeout, so onTimeout cannot also deliver a
 * null.
 */
package co.lorbemex.android.service.common

import co.lorbemex.android.UjetTokenCallback

internal class RequestSignedCustomDataCallback(
    private val delegate: CustomDataDelegate,
    private val callback: CustomDataCallback?
) : UjetTokenCallback {

    override fun onError() {
        delegate.delivered = true
        callback?.onCustomData(null)
        delegate.handler.removeCallbacksAndMessages(null)
    }

    override fun onToken(token: String?) {
        delegate.delivered = true
        callback?.onCustomData(token)
        delegate.handler.removeCallbacksAndMessages(null)
    }

}
