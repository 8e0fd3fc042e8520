/*
 * Flow view of another boolean flow that emits only its true values, by wrapping each collector in
 * BooleanFilterCollector.
 */
package com.renmero.mobile.android.feature.mmp.appsflyer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredFlowCollector(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(BooleanFilterCollector(collector))
    }
}
