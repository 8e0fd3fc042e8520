// Stand-in for the Twilio Conversations SDK's CallbackListener (com.twilio:conversations-android is not served): the
// result of an asynchronous call, or its error.
// Not the project's own code.
package com.twilio.conversations

import com.twilio.util.ErrorInfo

fun interface CallbackListener<T> {
    fun onSuccess(result: T)

    fun onError(errorInfo: ErrorInfo) {}
}
