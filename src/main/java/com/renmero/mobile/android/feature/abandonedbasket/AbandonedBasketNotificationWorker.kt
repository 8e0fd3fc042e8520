/*
 * A WorkManager worker whose work step returns success at once, so any run completes without side
 * effects.
 */
package com.renmero.mobile.android.feature.abandonedbasket

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

@Deprecated("This worker no longer does any work")
class AbandonedBasketNotificationWorker(
    private val context: Context,
    params: WorkerParameters,
) : Worker(context, params) {

    override fun doWork(): Result {
        return Result.success()
    }

}
