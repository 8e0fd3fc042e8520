/*
 * Schedules a one-off background job that runs UpdateProductUIConfigsWorker once a network
 * connection is available. The request is enqueued as unique work under a fixed name with
 * ExistingWorkPolicy.KEEP. Calling enqueueUpdateProductUIConfigs again while a run is still queued
 * or running therefore adds no second job.
 */
package com.renmero.mobile.android.work

import androidx.work.ConstraintsBuilderFactory
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilderFactory
import androidx.work.WorkManager
import dagger.Reusable

@Reusable
internal class EnqueuesUpdateProductUIConfigs(
    private val workManager: WorkManager,
    private val oneTimeWorkRequestBuilderFactory: OneTimeWorkRequestBuilderFactory,
    private val constraintsBuilderFactory: ConstraintsBuilderFactory,
) {

    fun enqueueUpdateProductUIConfigs() {
        val workRequest = oneTimeWorkRequestBuilderFactory(UpdateProductUIConfigsWorker::class.java)
            .setConstraints(constraintsBuilderFactory().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        workManager.enqueueUniqueWork(WORK_NAME_UPDATE_PRODUCT_UI_CONFIGS, ExistingWorkPolicy.KEEP, workRequest)
    }

    private companion object {

        private const val WORK_NAME_UPDATE_PRODUCT_UI_CONFIGS = "WORK_NAME_UPDATE_PRODUCT_UI_CONFIGS"
    }
}
