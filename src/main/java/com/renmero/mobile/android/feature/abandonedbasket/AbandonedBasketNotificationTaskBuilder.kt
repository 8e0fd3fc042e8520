/*
 * Wraps WorkManager operations on one unique work name for the abandoned-basket notification. It
 * schedules a delayed AbandonedBasketNotificationWorker, cancels it, and reports whether it is
 * still pending. All three methods go through the shared name, so there is at most one such work
 * chain at a time.
 */
package com.renmero.mobile.android.feature.abandonedbasket

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.renmero.mobile.android.core.testing.OpenForTesting

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

import timber.log.Timber

@OpenForTesting
internal open class AbandonedBasketNotificationTaskBuilder(
    private val workManager: WorkManager,
) {
    open fun cancelNotification() {
        Timber.d("Cancelling abandoned basket notification")
        workManager.cancelUniqueWork(ABANDONED_BASKET_NOTIFICATION_WORK)
    }

    open fun scheduleNotification(delay: Long) {
        Timber.d("Scheduling abandoned basket notification")
        val request =
            OneTimeWorkRequest
                .Builder(AbandonedBasketNotificationWorker::class.java)
                .setInitialDelay(delay, TimeUnit.SECONDS)
                .build()

        // REPLACE drops any existing work under this name. Scheduling again restarts the
        // countdown: two calls with 600 seconds, made five minutes apart, fire ten minutes after
        // the second call.
        workManager.enqueueUniqueWork(ABANDONED_BASKET_NOTIFICATION_WORK, ExistingWorkPolicy.REPLACE, request)
    }

    open fun hasPendingNotification(): Boolean {
        var hasPendingNotification = false
        // The lookup is asynchronous, and get() below blocks the calling thread until WorkManager
        // answers.
        val workInfosFuture = workManager.getWorkInfosForUniqueWork(ABANDONED_BASKET_NOTIFICATION_WORK)
        try {
            val workInfos = workInfosFuture.get()
            if (workInfos.isNotEmpty()) {
                // Only the first WorkInfo is examined. ENQUEUED or RUNNING count as pending, while
                // BLOCKED, SUCCEEDED, FAILED and CANCELLED do not.
                val workStatus = workInfos[0]
                if (workStatus.state == WorkInfo.State.RUNNING || workStatus.state == WorkInfo.State.ENQUEUED) {
                    hasPendingNotification = true
                }
            }
        } catch (e: ExecutionException) {
            // there is a possibility that ExecutionException would be thrown
            e.printStackTrace()
        } catch (e: InterruptedException) {
            // there is a possibility that InterruptedException would be thrown
            e.printStackTrace()
        }

        // The result stays false when no work exists or either exception was caught.
        return hasPendingNotification
    }

    companion object {
        private const val ABANDONED_BASKET_NOTIFICATION_WORK = "ABANDONED_BASKET_NOTIFICATION_WORK"
    }
}
