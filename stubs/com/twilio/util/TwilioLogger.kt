// Stand-in for the Twilio Conversations SDK's logger (com.twilio:conversations-android is not served): a named logger
// that writes to android.util.Log, and the package's own logger.
// Not the project's own code.
package com.twilio.util

import android.util.Log

class TwilioLogger(val name: String) {
    fun d(message: String, throwable: Throwable? = null) { Log.d(name, message, throwable) }

    fun w(message: String, throwable: Throwable? = null) { Log.w(name, message, throwable) }

    fun e(message: String, throwable: Throwable? = null) { Log.e(name, message, throwable) }

    companion object {
        fun getLogger(name: String): TwilioLogger = TwilioLogger(name)
    }
}

internal val logger: TwilioLogger = TwilioLogger.getLogger("com.twilio.util")
