/*
 * Queues the background analytics upload as WorkManager work that runs only while a network
 * connection is available. scheduleSend picks a delay from the time of the last sync and hands it
 * to enqueue. enqueue builds the request and registers it under one fixed unique name, so only the
 * newest request stays queued.
 */
package com.renmero.mobile.android.feature.analytics.builder

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.analytics.work.WebAnalyticsWorker
import java.util.UUID
import java.util.concurrent.TimeUnit

public class AnalyticsWorkScheduler(
    private val workManager: WorkManager,
    private val preferenceStore: AppPreferences,
    private val timeProvider: TimeProvider,
) {

    /**
     * Runs at once if the last send was more than a minute ago, otherwise after 60 s. E.g.
     * lastSyncTime 1_000_000, now 1_070_000 gives 1_010_000 > 1_000_000, so no delay; at now
     * 1_050_000 the delay applies.
     */
    public fun scheduleSend(): UUID = enqueue(
        initialDelay = when {
            timeProvider.currentTimeMillis() - INITIAL_DELAY > preferenceStore.lastSyncTime -> null
            else -> INITIAL_DELAY to TimeUnit.MILLISECONDS
        },
    )

    /**
     * Because of REPLACE, each call cancels any unfinished work under WORK_NAME and queues this
     * request in its place; the returned id belongs to the new request.
     */
    public fun enqueue(initialDelay: Pair<Long, TimeUnit>?): UUID {
        val networkConnectionConstraint = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        OneTimeWorkRequest.Builder(WebAnalyticsWorker::class.java)
            .setConstraints(networkConnectionConstraint)
            .let {
                // With a null delay the request can run as soon as the network constraint is met.
                if (initialDelay != null) it.setInitialDelay(
                    initialDelay.first,
                    initialDelay.second
                ) else it
            }
            .build()
            .let { workRequest ->
                workManager.enqueueUniqueWork(
                    WORK_NAME,
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
                // This returns from enqueue itself, not only from the let block.
                return workRequest.id
            }
    }

    private companion object {
        private const val WORK_NAME = "ANALYTICSTASK"

        private const val INITIAL_DELAY = 60_000L
    }
}
