/*
 * Background job that submits the customer's push token through the injected PushTokenSubmitter
 * and maps the outcome to a WorkManager result. Context and parameters come from the assisted
 * factory, and the submitter comes from Hilt.
 */
package com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.renmero.mobile.android.core.util.archcomponents.result.Result.Failure
import com.renmero.mobile.android.core.util.archcomponents.result.Result.Success
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber

@HiltWorker
class CustomerPushTokenSubmissionWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val submitCustomerPushTokenUseCase: PushTokenSubmitter
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result =
        when (val status = submitCustomerPushTokenUseCase.submitToken()!!) {
            is Success -> {
                Timber.d("Token uploaded successfully or upload was not needed.")
                Result.success()
            }

            is Failure -> if (status.error is SubmissionException) {
                Timber.e(status.error)
                Result.success()
            } else {
                Timber.e(status.error)
                Result.retry()
            }
        }
}
