/*
 * Builds a SelectSlotEvent for a one-hour slot at a fixed offset. It checks the analytics name of
 * each delivery method and the fields of the SlotBookingEvent exposed as config.
 */
package com.renmero.mobile.android.lib.slot.analytics

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.googleanalytics.SlotBookingEvent
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The slot booking event names the delivery method for analytics and sends the slot as
 * "start-end", both ends with milliseconds and offset.
 */
class SelectSlotEventTest {

    /**
     * The +01:00 offset lets the expected string show that the offset is kept rather than
     * converted to UTC.
     */
    private val start = ZonedDateTime.of(2024, 1, 2, 8, 0, 0, 0, ZoneOffset.ofHours(1))
    private val end = start.plusHours(1)

    private fun event(method: DeliveryMethod?) = SelectSlotEvent(method, start, end, null, null)

    @Test
    fun `delivery methods map to their analytics names, anything else to unknown`() {
        assertEquals("homeDelivery", event(DeliveryMethod.HOME_DELIVERY).deliveryMethodName())
        assertEquals("click&collect", event(DeliveryMethod.CUSTOMER_COLLECTION).deliveryMethodName())
        assertEquals("unknown", event(null).deliveryMethodName())
    }

    @Test
    fun `the booking event carries the slot time range`() {
        val config = event(DeliveryMethod.HOME_DELIVERY).config as SlotBookingEvent

        // Each end is written as local date-time with three-digit milliseconds followed by the
        // offset, and the two ends are joined by a single hyphen.
        assertEquals("2024-01-02T08:00:00.000+01:00-2024-01-02T09:00:00.000+01:00", config.slotTime)
        assertEquals("homeDelivery", config.deliveryMethod)
        assertEquals("SlotBookingEvent", config.event)
    }
}
