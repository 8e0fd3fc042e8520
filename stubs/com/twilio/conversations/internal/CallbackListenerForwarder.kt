// Stand-in for the Twilio Conversations SDK's CallbackListenerForwarder (com.twilio:conversations-android is not
// served): hands a result or an error on to the listener it wraps.
// Not the project's own code.
package com.twilio.conversations.internal

import com.twilio.conversations.CallbackListener
import com.twilio.util.ErrorInfo

class CallbackListenerForwarder<T>(private val listener: CallbackListener<T>) : CallbackListener<T> {
    override fun onSuccess(result: T) {
        listener.onSuccess(result)
    }

    override fun onError(errorInfo: ErrorInfo) {
        listener.onError(errorInfo)
    }
}
