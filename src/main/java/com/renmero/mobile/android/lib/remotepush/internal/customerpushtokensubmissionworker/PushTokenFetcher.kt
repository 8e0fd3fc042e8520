/*
 * Wraps the repository's pending-token call in a Result. A returned token becomes a success, and
 * InterruptedException or ExecutionException become failures.
 */
package com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.failureResult
import com.renmero.mobile.android.core.util.archcomponents.result.successResult
import java.util.concurrent.ExecutionException

class PushTokenFetcher @javax.inject.Inject constructor(private val repository: CustomerPushTokenSubmitter) {

    suspend fun fetchToken(): Result<String, Throwable> =
        try {
            successResult(repository.submitPendingToken())
        } catch (interruptedException: InterruptedException) {
            failureResult(interruptedException)
        } catch (executionException: ExecutionException) {
            failureResult(executionException)
        }
}
