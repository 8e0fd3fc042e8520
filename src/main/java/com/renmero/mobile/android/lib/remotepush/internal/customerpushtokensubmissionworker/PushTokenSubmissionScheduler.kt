/*
 * Enqueues the request built by the factory as unique work under one fixed name.
 */
package com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker

import androidx.work.WorkManager
import androidx.work.ExistingWorkPolicy
import javax.inject.Inject

class PushTokenSubmissionScheduler @Inject constructor(
    private val workManager: WorkManager,
    private val requestFactory: CustomerPushTokenSubmissionRequestFactory
) {
    fun enqueue() {
        workManager.enqueueUniqueWork(
            WORK_NAME_PUSH_TOKEN_SUBMISSION,
            ExistingWorkPolicy.KEEP,
            requestFactory.buildSubmissionRequest()
        )
    }

    companion object {
        private const val WORK_NAME_PUSH_TOKEN_SUBMISSION = "WORK_NAME_PUSH_TOKEN_SUBMISSION"
    }
}
