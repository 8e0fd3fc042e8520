/*
 * Exposes an untyped upstream flow as a flow of UUIDs.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui

import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PageViewIdFlow(
    val upstream: Flow<@JvmSuppressWildcards Any?>,
) : Flow<UUID> {

    override suspend fun collect(collector: FlowCollector<UUID>) {
        // Each collection collects upstream again and routes every value through a fresh
        // PageViewIdFilter.
        upstream.collect(PageViewIdFilter(collector))
    }
}
