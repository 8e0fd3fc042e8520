/*
 * Wraps another flow so that its collectors receive only products states holding a
 * SuccessfulResult and drops every other state.
 */
package com.renmero.mobile.android.feature.browse.ui.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessfulResultFilterFlow(
    private val flow: Flow<BrowseItemsProductsState>
) : Flow<BrowseItemsProductsState> {
    override suspend fun collect(collector: FlowCollector<BrowseItemsProductsState>) {
        flow.collect(SuccessfulResultFilterCollector(collector))
    }
}
