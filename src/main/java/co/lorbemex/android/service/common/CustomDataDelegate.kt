/*
 * Guards a custom-data request with a main-thread timeout. scheduleTimeout posts onTimeout for 30
 * seconds later, and onTimeout passes null to the callback unless delivered was set first.
 * RequestSignedCustomDataCallback sets delivered and clears the handler when a result arrives.
 */
package co.lorbemex.android.service.common

import android.os.Handler
import android.os.Looper

internal class CustomDataDelegate {

    companion object {
        // Time to wait for signedCustomData call back in milliseconds.
        private const val SIGNED_CUSTOM_DATA_TIMEOUT = 30_000L

        @JvmStatic
        fun onTimeout(delegate: CustomDataDelegate, callback: CustomDataCallback?) {
            if (!delegate.delivered && callback != null) {
                callback.onCustomData(null)
            }
            delegate.handler.removeCallbacksAndMessages(null)
        }
    }

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var delivered = false

    fun scheduleTimeout(callback: CustomDataCallback?) {
        handler.postDelayed({ onTimeout(this, callback) }, SIGNED_CUSTOM_DATA_TIMEOUT)
    }
}
