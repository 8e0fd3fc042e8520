/*
 * Carries a reduced set of an order's fields: id, status, total value and delivery tracking are
 * required, while editability, destination, slot and order tracking may be null.
 */
package com.renmero.mobile.android.lib.order.details.domain.model

import com.renmero.mobile.android.core.common.domain.model.DeliverySlot
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking

data class LightweightOrderDetails(
    val orderId: String,
    val status: OrderStatus,
    val totalValue: TaxationMoney,
    val isEditable: Boolean?,
    val deliveryDestinationId: String?,
    val deliverySlot: DeliverySlot?,
    val orderTracking: OrderTracking?,
    val deliveryTracking: DeliveryTracking
) {
    /**
     * True only when status is FUTURE or PICKED; every other status gives false.
     */
    fun isFutureOrPicked(): Boolean = setOf(OrderStatus.FUTURE, OrderStatus.PICKED).contains(status)

}
