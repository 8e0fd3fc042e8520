/*
 * Runs the layout-fetch use case as a Hilt-injected coroutine WorkManager job. Normal completion
 * becomes success, and any failure other than cancellation becomes a retry.
 */
package com.renmero.mobile.android.feature.composablepage.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.renmero.mobile.android.lib.composablepage.domain.usecase.FetchComposablePageLayoutsUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException

@HiltWorker
class FetchComposablePageLayoutsWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val fetchComposablePageLayoutsUseCase: FetchComposablePageLayoutsUseCase,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result =
        try {
            fetchComposablePageLayoutsUseCase.fetchLayouts()
            Result.success()
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so the coroutine stops as cancelled instead of being turned
            // into a retry.
            throw cancellation
        } catch (throwable: Throwable) {
            // Any other throwable, including errors, asks WorkManager to rerun this attempt under
            // its backoff policy rather than failing the work.
            Result.retry()
        }
}
