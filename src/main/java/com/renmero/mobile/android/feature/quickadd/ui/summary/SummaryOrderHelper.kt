/*
 * Builds and updates the order-picker data shown in the summary, turning OrderUIModel entries into
 * OrderItem rows whose date text comes from formatDateRange. buildOrderSummary makes the first
 * selection and selectOrder moves it, each returning a new QuickAddSummaryViewOrdersData instead
 * of altering its input.
 */
package com.renmero.mobile.android.feature.quickadd.ui.summary

import javax.inject.Inject
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.feature.quickadd.ui.orders.OrderItem
import com.renmero.mobile.android.lib.quickadd.ui.model.OrderUIModel
import java.time.ZonedDateTime

internal class SummaryOrderHelper @Inject constructor(
    private val dateFormatter: DateTimeFormatter2
) {

    fun selectOrder(
        ordersData: QuickAddSummaryViewOrdersData?,
        key: String,
    ): QuickAddSummaryViewOrdersData? {
        val orders = ordersData?.orders ?: return null
        // An unknown key returns the input unchanged; otherwise exactly the rows with that id are
        // flagged as selected.
        val selectedItem = orders.find { it.orderId == key } ?: return ordersData
        return QuickAddSummaryViewOrdersData(
            selectedOrder = selectedItem.copy(isSelected = true),
            orders = orders.map { order ->
                order.copy(
                    isSelected = order.orderId == key,
                )
            },
        )
    }

    fun buildOrderSummary(
        defaultOrder: OrderUIModel,
        orders: List<OrderUIModel>
    ): QuickAddSummaryViewOrdersData {
        // The default order is always the selected one, whatever the list holds.
        val selectedOrder = defaultOrder.createOrderItem(selected = true)
        val allOrders = orders
            .map { order -> order.createOrderItem(selected = order.id == selectedOrder.orderId) }
            .let { orderItems ->
                if (orderItems.none { it.orderId == selectedOrder.orderId }) {
                    orderItems + selectedOrder
                } else {
                    orderItems
                }
            }
        return QuickAddSummaryViewOrdersData(
            selectedOrder = selectedOrder,
            orders = allOrders
        )
    }

    fun formatDateRange(
        slotStartTime: ZonedDateTime,
        slotEndTime: ZonedDateTime,
    ): String = dateFormatter.formatRange(
        startTime = slotStartTime,
        endTime = slotEndTime,
    ).toString()

    private fun OrderUIModel.createOrderItem(selected: Boolean): OrderItem = OrderItem(
        orderId = id,
        date = formatDateRange(slotStartTime, slotEndTime),
        isSelected = selected
    )
}
