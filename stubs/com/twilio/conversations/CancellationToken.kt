// Stand-in for the Twilio Conversations SDK's CancellationToken (com.twilio:conversations-android is not served):
// cancels the asynchronous call that returned it.
// Not the project's own code.
package com.twilio.conversations

fun interface CancellationToken {
    fun cancel()
}
