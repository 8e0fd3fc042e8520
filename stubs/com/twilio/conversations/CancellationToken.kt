// Stand-in for the Twilio Conversations SDK's CancellationToken (com.twilio:conversations-android is not served):
// cancels the asynchronous call that returned it.
package com.twilio.conversations

fun interface CancellationToken {
    fun cancel()
}
