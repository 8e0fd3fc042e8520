/*
 * A cold flow that turns each placed order from the source into a list of receipt product UI
 * models. Nothing runs until collect is called, and each collect call collects the source again
 * through a new MappedItemsCollector.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui

import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptProductUIModel
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedItemsFlow(
    private val source: Flow<PlacedOrder>,
    private val viewModel: OrderDetailsViewModel,
) : Flow<List<ReceiptProductUIModel>> {

    override suspend fun collect(collector: FlowCollector<List<ReceiptProductUIModel>>) =
        source.collect(MappedItemsCollector(collector, viewModel))
}
