/*
 * Converts the quick-add orders response into domain orders wrapped in a Result: an empty order
 * list becomes a failure chosen from missingOrdersReason, otherwise each order DTO and its slot
 * are copied field by field into Order and Slot.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper

import javax.inject.Inject
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.OrderDto
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.QuickAddOrdersResponse
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.SlotDto
import com.renmero.mobile.android.lib.quickadd.domain.model.Order
import com.renmero.mobile.android.lib.quickadd.domain.model.Slot
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ConflictFailure
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ValidationFailure

internal class QuickAddOrdersMapper @Inject constructor() {
    fun mapOrders(response: QuickAddOrdersResponse): Result<List<Order>> {
        // missingOrdersReason is consulted only when the list is empty; a non-empty response
        // always succeeds. Example: no orders with reason NO_FUTURE_ORDERS returns
        // Result.failure(ConflictFailure), while an unlisted reason yields a plain Exception whose
        // message names it.
        if (response.orders.isEmpty()) {
            val exception =
                when (response.missingOrdersReason) {
                    "NO_FUTURE_ORDERS" -> ConflictFailure
                    "ORDER_IN_EDIT_MODE" -> ValidationFailure
                    else -> Exception("Orders are missing for unknown reason: ${response.missingOrdersReason}")
                }
            return Result.failure(exception)
        }

        // Keeps the response's order and count; nothing is filtered or deduplicated.
        return Result.success(response.orders.map { mapOrder(it) })
    }

    fun mapOrder(orderDto: OrderDto): Order =
        Order(
            orderId = orderDto.orderId,
            regionId = orderDto.regionId,
            isEditable = orderDto.isEditable,
            slot = mapSlot(orderDto.slot),
            billingAddressId = orderDto.billingAddressId,
        )

    fun mapSlot(slotDto: SlotDto): Slot =
        Slot(
            localizedStartTime = slotDto.localizedStartTime,
            localizedEndTime = slotDto.localizedEndTime,
        )
}
