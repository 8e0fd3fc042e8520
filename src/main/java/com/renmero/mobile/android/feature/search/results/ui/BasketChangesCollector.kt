/*
 * Rebuilds the search results state with the view model's basket manager whenever a basket map is
 * emitted; the map's contents are never read.
 */
package com.renmero.mobile.android.feature.search.results.ui

import kotlinx.coroutines.flow.FlowCollector

private class BasketChangesCollector(private val viewModel: SearchResultsViewModel) : FlowCollector<Map<*, *>> {

    override suspend fun emit(value: Map<*, *>) {
        this.onBasketChanged(value)
    }

    private fun onBasketChanged(map: Map<*, *>) {
        val stateLiveData = viewModel.getStateLiveData()
        // A null state stays null, so basket info is applied only once a state exists.
        stateLiveData.value = stateLiveData.value?.withBasketInfo(
            viewModel.getBasketManager(),
        )
    }
}
