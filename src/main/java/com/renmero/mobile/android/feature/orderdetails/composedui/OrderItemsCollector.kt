/*
 * Passes each list of receipt product UI models to the view model's trackItemsSelected along with
 * the UUID fixed at construction, so every list this instance receives is tracked under the same
 * id.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui

import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptProductUIModel
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

class OrderItemsCollector(
    private val viewModel: OrderDetailsViewModel,
    private val uuid: UUID,
) : FlowCollector<List<ReceiptProductUIModel>> {

    override suspend fun emit(value: List<ReceiptProductUIModel>) = saveItems(value)

    private suspend fun saveItems(value: List<ReceiptProductUIModel>) = viewModel.trackItemsSelected(uuid, value)
}
