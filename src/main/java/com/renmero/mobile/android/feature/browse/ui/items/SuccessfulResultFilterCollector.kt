package com.renmero.mobile.android.feature.browse.ui.items

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the products states that hold a successful result. */
class SuccessfulResultFilterCollector(
    private val collector: FlowCollector<BrowseItemsProductsState>
) : FlowCollector<BrowseItemsProductsState> {
    override suspend fun emit(value: BrowseItemsProductsState) {
        // Other states are dropped, not held back, so the downstream collector sees only
        // successes.
        if (value.state is BrowseItemsProductsState.State.SuccessfulResult) {
            collector.emit(value)
        }
    }
}
