/*
 * Runs the product UI config update as a coroutine background job, built through Hilt assisted
 * injection. Any exception thrown by the use case becomes Result.retry, so WorkManager reschedules
 * the work with backoff. A normal return ends the work as successful.
 */
package com.renmero.mobile.android.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.renmero.mobile.android.lib.product.domain.usecase.UpdateProductUIConfigsUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
internal class UpdateProductUIConfigsWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,

    private val updateProductUIConfigs: UpdateProductUIConfigsUseCase,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result =
        runCatching { updateProductUIConfigs() }
            .fold(
                onSuccess = { Result.success() },
                onFailure = { Result.retry() },
            )
}
