// Stand-in for the Twilio Conversations SDK's Timer (com.twilio:conversations-android is not served): the scope that
// runs the countdown, and its job, which cancel() stops.
// Not the project's own code.
package com.twilio.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class Timer(val scope: CoroutineScope) {
    var job: Job? = null

    fun cancel() {
        job?.cancel()
        job = null
    }
}
