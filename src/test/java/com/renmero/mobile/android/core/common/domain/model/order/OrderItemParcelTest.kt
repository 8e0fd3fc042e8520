/*
 * Checks OrderItem: writing to an Android Parcel and reading back gives an equal item,
 * isPickedOrFuture is true for FUTURE and PICKED but not PICKING, and OrderStatus.fromCode maps
 * unknown or null codes to UNKNOWN. Robolectric supplies a working Parcel.
 */
package com.renmero.mobile.android.core.common.domain.model.order

import android.app.Application
import android.os.Parcel
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderItemParcelTest {

    /**
     * Fixed UTC start, so every derived time is deterministic.
     */
    private val start = ZonedDateTime.of(2026, 12, 14, 10, 0, 0, 0, ZoneOffset.UTC)

    /**
     * Builds an order with the given status and tracking; every other field is fixed.
     */
    private fun order(status: OrderStatus, tracking: OrderTracking?) = OrderItem(
        isExternal = false,
        id = "order-1",
        retailerRegionId = null,
        status = status,
        statusMessage = "On its way",
        totalPrice = Money.of(CurrencyUnit.GBP, 12.5),
        isFailed = false,
        startDate = start,
        endDate = start.plusHours(1),
        addressName = "Home",
        orderTracking = tracking,
        deliveryTracking = DeliveryTracking.DIRECT_TO_CUSTOMER,
    )

    @Test
    fun orderWithTrackingSurvivesAParcel() {
        // Tracking with a nested ETA window and several times, so the round trip covers the
        // nullable tracking object and its time fields.
        val tracking = OrderTracking(
            state = OrderTracking.State.WE_ARE_ON_THE_WAY,
            status = OrderTracking.Status.DELAYED,
            timeToDelivery = start.plusMinutes(20),
            eta = EtaWindow(start.plusMinutes(10), start.plusMinutes(30)),
        )
        val original = order(OrderStatus.PICKED, tracking)
        val parcel = Parcel.obtain()
        original.writeToParcel(parcel, 0)
        // Rewinds to the start before reading; otherwise createFromParcel would read from the end
        // of the written data.
        parcel.setDataPosition(0)
        val read = OrderItem.CREATOR.createFromParcel(parcel)
        // Returns the parcel to the pool once the item has been read.
        parcel.recycle()
        assertEquals(original, read)
    }

    @Test
    fun onlyPickedAndFutureOrdersCount() {
        assertTrue(order(OrderStatus.FUTURE, null).isPickedOrFuture())
        assertTrue(order(OrderStatus.PICKED, null).isPickedOrFuture())
        assertFalse(order(OrderStatus.PICKING, null).isPickedOrFuture())
    }

    @Test
    fun unknownStatusCodeGivesUnknown() {
        assertEquals(OrderStatus.SCRATCHED, OrderStatus.fromCode("SCRATCHED"))
        // A code matching no status gives UNKNOWN, as does null.
        assertEquals(OrderStatus.UNKNOWN, OrderStatus.fromCode("NOT_A_STATUS"))
        assertEquals(OrderStatus.UNKNOWN, OrderStatus.fromCode(null))
    }
}
