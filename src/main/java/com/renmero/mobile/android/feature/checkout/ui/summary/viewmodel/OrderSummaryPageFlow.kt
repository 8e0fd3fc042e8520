/*
 * Narrows a page-view record flow to order summary records; each collect call wraps the caller's
 * collector in a fresh filtering collector.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderSummaryPageFlow(private val upstream: Flow<PageViewIdRecord>) : Flow<PageViewIdRecord> {
    override suspend fun collect(collector: FlowCollector<PageViewIdRecord>) = upstream.collect(
        OrderSummaryPageCollector(collector)
    )
}
