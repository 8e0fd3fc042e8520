/*
 * WorkManager job, built by Hilt with an assisted context and parameters, that runs
 * LoadTopTabsUseCase once and reports success or failure.
 */
package com.renmero.mobile.android.feature.toptabs.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.renmero.mobile.android.lib.toptabs.domain.usecase.LoadTopTabsUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CancellationException

@HiltWorker
internal class UpdateTopTabsWorker @AssistedInject constructor(@Assisted context: Context, @Assisted params: WorkerParameters, private val updateTopTabs: LoadTopTabsUseCase) :
    CoroutineWorker(context, params) {

    @Suppress("SwallowedException")
    override suspend fun doWork(): Result = try {
        updateTopTabs.execute()
        Result.success()
    } catch (e: CancellationException) {
        // rethrow CancellationException to ensure coroutine cancellation is propagated correctly
        throw e
    } catch (e: Throwable) {
        // Any other error marks the work as failed instead of retrying, so WorkManager does not
        // rerun it, and another refresh happens only when the work is enqueued again.
        Result.failure()
    }
}
