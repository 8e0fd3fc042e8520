/*
 * Schedules a periodic background fetch of composable page layouts with WorkManager, only while
 * the COMPOSABLE_ORDER_CONFIRMATION flag is enabled. The request is built from the injected
 * builder and constraints factories. It runs FetchComposablePageLayoutsWorker under a fixed unique
 * name, so repeated calls share one schedule.
 */
package com.renmero.mobile.android.feature.composablepage.usecase

import androidx.work.ConstraintsBuilderFactory
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilderFactory
import androidx.work.WorkManager
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.composablepage.worker.FetchComposablePageLayoutsWorker
import dagger.Reusable
import java.util.concurrent.TimeUnit

@Reusable
class EnqueuesFetchComposablePageLayoutsUseCase(
    private val workManager: WorkManager,
    private val periodicWorkRequestBuilderFactory: PeriodicWorkRequestBuilderFactory,
    private val constraintsBuilderFactory: ConstraintsBuilderFactory,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
) {

    companion object

    fun enqueueFetchComposablePageLayouts() {
        // A disabled flag returns before anything is scheduled. It does not cancel work already
        // enqueued under the unique name.
        if (!isFeatureEnabled.isEnabled(FeatureFlag.COMPOSABLE_ORDER_CONFIRMATION)) {
            return
        }

        // The request repeats every 24 hours, and each run waits until the device has a connected
        // network.
        val workRequest: PeriodicWorkRequest = periodicWorkRequestBuilderFactory(
            FetchComposablePageLayoutsWorker::class.java,
            24L,
            TimeUnit.HOURS,
        )
            .setConstraints(
                constraintsBuilderFactory()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        // KEEP leaves existing periodic work with this name in place, so calling this method again
        // neither resets the 24-hour schedule nor adds a duplicate job.
        workManager.enqueueUniquePeriodicWork(
            "FETCH_COMPOSABLE_PAGE_LAYOUTS",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest,
        )
    }
}
