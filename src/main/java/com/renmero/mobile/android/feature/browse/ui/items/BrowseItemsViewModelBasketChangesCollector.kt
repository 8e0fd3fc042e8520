package com.renmero.mobile.android.feature.browse.ui.items

import kotlinx.coroutines.flow.FlowCollector

/** Refreshes the current products state whenever the basket changes. */
internal class BrowseItemsViewModelBasketChangesCollector(
    private val model: BrowseItemsViewModel
) : FlowCollector<Map<*, *>> {
    override suspend fun emit(value: Map<*, *>) {
        val liveData = model.productsStateLiveData
        // Map contents are ignored; a null state stays null. setValue requires the main thread.
        liveData.setValue(liveData.value?.withBasket(model.basketManager))
    }
}
