// Stand-in for the Twilio Conversations SDK's StatusListener (com.twilio:conversations-android is not served): that an
// asynchronous call succeeded, or its error.
// Not the project's own code.
package com.twilio.conversations

import com.twilio.util.ErrorInfo

fun interface StatusListener {
    fun onSuccess()

    fun onError(errorInfo: ErrorInfo) {}
}
