/*
 * A WorkManager coroutine worker that submits the customer push token once through
 * PushTokenSubmitter and turns the outcome into a WorkManager result. A success or a
 * SubmissionException failure ends the work as succeeded. Any other failure is logged and asks
 * WorkManager to run the work again.
 */
package com.renmero.mobile.android.lib.push.internal.customerpushtokensubmissionworker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.PushTokenSubmitter
import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.SubmissionException
import kotlin.e
import timber.log.Timber

@e
internal class CustomerPushTokenSubmissionWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val submitCustomerPushTokenUseCase: PushTokenSubmitter
) : CoroutineWorker(context, workerParameters) {

    /**
     * Branches are tried in order, so the SubmissionException guard must stay above the general
     * Failure branch, or every failure would be retried.
     */
    override suspend fun doWork(): ListenableWorker.Result {
        return when (val result = submitCustomerPushTokenUseCase.submitToken()) {
            is Result.Success -> {
                Timber.d("Token uploaded successfully or upload was not needed.")
                ListenableWorker.Result.success()
            }
            // A submission error is not retried
            is Result.Failure<*> if result.error is SubmissionException -> {
                Timber.e(result.error as Throwable)
                ListenableWorker.Result.success()
            }
            is Result.Failure<*> -> {
                Timber.e(result.error as Throwable)
                // Retry hands the work back to WorkManager, which reschedules it under the
                // request's backoff policy.
                ListenableWorker.Result.retry()
            }
        }
    }
}
