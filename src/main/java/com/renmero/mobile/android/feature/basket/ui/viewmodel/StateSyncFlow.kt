/*
 * Wraps a result flow so that each collector receives it through the out-of-sync guard.
 */
package com.renmero.mobile.android.feature.basket.ui.viewmodel

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes the source through the out-of-sync state guard.
class StateSyncFlow(private val source: Flow<Result<*>>) : Flow<Result<*>> {
    override suspend fun collect(collector: FlowCollector<Result<*>>) {
        // A new guard collector is made for each collect call, so collectors share no state.
        source.collect(StateSyncCollector(collector))
    }
}
