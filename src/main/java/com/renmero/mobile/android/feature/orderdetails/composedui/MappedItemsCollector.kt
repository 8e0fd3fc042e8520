/*
 * Receives each placed order, maps it to a list of receipt product UI models with the view model's
 * order items mapper, and passes that list on to the wrapped downstream collector.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui

import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptProductUIModel
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder
import kotlinx.coroutines.flow.FlowCollector

class MappedItemsCollector(
    private val collector: FlowCollector<List<ReceiptProductUIModel>>,
    private val viewModel: OrderDetailsViewModel,
) : FlowCollector<PlacedOrder> {

    /**
     * Mapping finishes before the downstream emit, so a slow downstream collector suspends the
     * source.
     */
    override suspend fun emit(value: PlacedOrder) = mapItems(value).run { collector.emit(this) }

    private fun mapItems(value: PlacedOrder) = viewModel.orderItemsMapper().mapItems(value)
}
