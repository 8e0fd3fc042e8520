/*
 * Wraps an untyped upstream so that collectors receive only Regulars page-view records.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegularsPageFlow(
    val upstream: Flow<@JvmSuppressWildcards Any?>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards Any?>) {
        // The filter is built anew on each collect, wrapping the collector given to that call.
        upstream.collect(RegularsPageFilter(collector))
    }
}
