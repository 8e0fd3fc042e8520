/*
 * Sits between a result flow and its collector, as StateSyncFlow uses it, and removes results that
 * carry the out-of-sync error.
 */
package com.renmero.mobile.android.feature.basket.ui.viewmodel

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils
import com.renmero.mobile.android.feature.basket.logging.BasketLogger
import com.renmero.mobile.android.feature.basket.ui.BasketViewState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Logs and drops values that carry the out-of-sync state; forwards all others.
class StateSyncCollector(private val downstream: FlowCollector<Result<*>>) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        // The error is matched by equality against the OutOfSyncState object, so only that exact
        // error is filtered.
        val outOfSync = ResultUtils.getError(value) == BasketViewState.Error.OutOfSyncState
        if (outOfSync) {
            BasketLogger.logMessage(Timber.Forest, "state is out of sync")
            // Returning without emitting drops only this value, and later values are still
            // handled.
            return
        }
        downstream.emit(value)
    }
}
