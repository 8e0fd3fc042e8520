/*
 * Turns a Twilio StatusListener callback into one log line: success logs the given success text at
 * debug, and failure logs the error prefix followed by the error's message at warn.
 */
package co.lorbemex.android.twilio_chat

import co.lorbemex.android.modulemanager.entrypoints.log.Logger
import com.twilio.conversations.StatusListener
import com.twilio.util.ErrorInfo

internal class LogStatusListener constructor(
        private val logger: Logger,
        private val success: String,
        private val error: String
) : StatusListener {
    override fun onSuccess() {
        logger.d(success)
    }

    override fun onError(errorInfo: ErrorInfo) {
        logger.w(error + errorInfo.message)
    }
}
