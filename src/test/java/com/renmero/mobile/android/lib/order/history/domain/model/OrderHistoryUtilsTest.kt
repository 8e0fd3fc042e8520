/*
 * Checks toCoreOrderFromItem, which turns a history Order into the core order item. The order
 * helper fixes the id, message, price and region, and varies only the status, edit state, failed
 * payment message and delivery. Each assertion therefore ties one output to one input: FUTURE
 * makes the item current, UNDER_EDIT sets isUnderEdit, and a payment message sets isFailed. The
 * slot start and the address name come from the delivery when there is one.
 */
package com.renmero.mobile.android.lib.order.history.domain.model

import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.ZonedDateTime

class OrderHistoryUtilsTest {

    private val start = ZonedDateTime.parse("2026-01-05T10:00:00Z")

    /**
     * Every other constructor argument is fixed, so any change in the result comes from the four
     * parameters.
     */
    private fun order(status: OrderStatus, editState: OrderEditState, failedPaymentMessage: String?, delivery: Order.Delivery?) = Order(
        "order-1", status, "On its way", true, editState, false, failedPaymentMessage, false, delivery,
        Money.of(CurrencyUnit.EUR, 12.5), "region", null, null, DeliveryTracking.NONE,
    )

    @Test
    fun upcomingOrderUnderEditWithFailedPaymentTakesItsSlotAndAddressName() {
        // The slot runs from start to an hour later; only its start and the address name "Home"
        // should reach the item.
        val delivery = Order.Delivery(Order.Delivery.Address("a1", "Home", "Main street 1"), Order.Delivery.Slot(start, start.plusHours(1), null, null), null, null, null)

        val item = OrderHistoryUtils.toCoreOrderFromItem(order(OrderStatus.FUTURE, OrderEditState.UNDER_EDIT, "Payment failed", delivery))

        assertEquals("order-1", item.id)
        assertTrue(item.isUnderEdit)
        assertTrue(item.isFailed)
        assertTrue(item.isCurrent)
        assertEquals(start, item.startDate)
        assertEquals("Home", item.addressName)
    }

    @Test
    fun deliveredOrderWithoutDeliveryIsNotCurrentAndHasNoSlot() {
        // Without a delivery, startDate and addressName come back null instead of the mapping
        // failing.
        val item = OrderHistoryUtils.toCoreOrderFromItem(order(OrderStatus.DELIVERED, OrderEditState.EDITABLE, null, null))

        assertFalse(item.isCurrent)
        assertFalse(item.isUnderEdit)
        assertFalse(item.isFailed)
        assertNull(item.startDate)
        assertNull(item.addressName)
    }
}
