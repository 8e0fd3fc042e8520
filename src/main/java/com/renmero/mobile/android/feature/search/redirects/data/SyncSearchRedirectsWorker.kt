/*
 * Background job that runs a redirect refresh and reports the outcome to WorkManager. It reports
 * success when refreshRedirects returns and failure for any other thrown error, so a failed run is
 * not retried.
 */
package com.renmero.mobile.android.feature.search.redirects.data

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.renmero.mobile.android.feature.search.redirects.domain.SearchRedirectsRefreshUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException

@HiltWorker
internal class SyncSearchRedirectsWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val updateSearchRedirects: SearchRedirectsRefreshUseCase,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            updateSearchRedirects.refreshRedirects()
            Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
