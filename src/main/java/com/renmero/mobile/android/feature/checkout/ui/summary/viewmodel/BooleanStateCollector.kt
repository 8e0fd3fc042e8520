/*
 * Applies each boolean to the view model's UI state: true clears the order items, and false adds
 * them back.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class BooleanStateCollector(private val viewModel: CheckoutSummaryViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The update goes through applyUpdate on uiStateFlow, and the lambda takes and returns a
        // SuccessState.
        viewModel.applyUpdate(viewModel.uiStateFlow) { state ->
            updateOrderItems(value, state)
        }
    }

    private fun updateOrderItems(
        clear: Boolean,
        state: CheckoutSummaryUiState.SuccessState,
    ): CheckoutSummaryUiState.SuccessState = if (clear) {
        state.withOrderItemsCleared()
    } else {
        state.withOrderItemsAdded()
    }
}
