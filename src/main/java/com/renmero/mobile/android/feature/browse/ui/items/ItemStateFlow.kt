/*
 * Each collection collects the source again, converting every state to its view state to decide
 * whether to forward it.
 */
package com.renmero.mobile.android.feature.browse.ui.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the states whose view state shows products.
internal class ItemStateFlow(private val source: Flow<BrowseItemsProductsState>) : Flow<BrowseItemsProductsState> {

    override suspend fun collect(collector: FlowCollector<BrowseItemsProductsState>) {
        collectItemState(collector::emit)
    }

    private suspend fun collectItemState(collector: suspend (BrowseItemsProductsState) -> Unit) {
        source.collect { state ->
            val viewState = state.toViewState()
            if (viewState is BrowseItemsProductsState.ViewState.ProductsState) {
                // The original state is emitted, not the converted view state.
                collector(state)
            }
        }
    }
}
