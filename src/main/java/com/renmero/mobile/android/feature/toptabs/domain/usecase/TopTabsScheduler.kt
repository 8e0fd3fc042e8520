/*
 * Enqueues a single UpdateTopTabsWorker run that waits for a network connection and starts no
 * sooner than one second after scheduling.
 */
package com.renmero.mobile.android.feature.toptabs.domain.usecase

import javax.inject.Inject

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.renmero.mobile.android.feature.toptabs.worker.UpdateTopTabsWorker
import java.util.concurrent.TimeUnit

internal class TopTabsScheduler @Inject constructor(private val workManager: WorkManager) {

    fun schedule() {
        val request = OneTimeWorkRequestBuilder<UpdateTopTabsWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInitialDelay(1000, TimeUnit.MILLISECONDS)
            .build()
        // Because KEEP is used under this unique name, a schedule call made while an earlier run
        // is still pending or running is ignored, so repeated calls never queue duplicate
        // refreshes.
        workManager.enqueueUniqueWork("UpdateTopTabsWorker", ExistingWorkPolicy.KEEP, request)
    }

    companion object
}
