/*
 * Wraps an upstream screen-state flow so that collecting it yields summary states; each collect
 * call builds a fresh collector bound to the caller's collector.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BasketPriceFlow(
    private val upstream: Flow<CheckoutSummaryScreenState>,
    private val viewModel: CheckoutSummaryViewModel,
) : Flow<SummaryState> {
    override suspend fun collect(collector: FlowCollector<SummaryState>) =
        upstream.collect(BasketPriceCollector(collector, viewModel))
}
