/*
 * Maps each checkout summary screen state to a summary state through the view model's toViewState
 * and forwards it downstream, one output per input.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class BasketPriceCollector(
    private val downstream: FlowCollector<SummaryState>,
    private val viewModel: CheckoutSummaryViewModel,
) : FlowCollector<CheckoutSummaryScreenState> {
    override suspend fun emit(value: CheckoutSummaryScreenState) {
        val basketSummary = viewModel.toViewState(value.state)
        downstream.emit(basketSummary)
    }
}
