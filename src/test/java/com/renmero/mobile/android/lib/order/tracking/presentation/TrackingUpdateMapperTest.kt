/*
 * Tests resolveVisibility, which picks an order's tracking card from its tracking, delivery
 * tracking kind, screen, presentation config and a trailing boolean. The result is either Hidden,
 * or Visible with an update and an emphasis. The tracking state and status choose the update, and
 * DELAYED gives ERROR emphasis. The screen and the delivery tracking kind can hide a card even
 * when tracking data is present. The external courier card shows even without tracking.
 */
package com.renmero.mobile.android.lib.order.tracking.presentation

import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking
import com.renmero.mobile.android.core.common.domain.model.order.EtaWindow
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Which tracking card an order shows: none without tracking, the status-emphasised arrival window
 * when the courier is next, the point arrival in the direct-to-customer mode, and the external
 * courier card only where nothing else is shown.
 */
class TrackingUpdateMapperTest {

    private val mapper = TrackingUpdateMapper()
    private val legacy = OrderTrackingPresentationConfig(RetailerType.LEGACY, false)
    private val direct = OrderTrackingPresentationConfig(RetailerType.EC_6960, false)
    private val time = ZonedDateTime.parse("2026-01-05T10:00:00Z")
    private val window = EtaWindow(time, time.plusMinutes(30))

    /**
     * The point time defaults to null, so only the direct-to-customer case sets it.
     */
    private fun tracking(state: OrderTracking.State, status: OrderTracking.Status, eta: EtaWindow?, point: ZonedDateTime? = null) =
        OrderTracking(state, status, point, eta)

    @Test
    fun noTrackingOrNoOrderDataHidesTheCardUnlessTheCourierIsExternal() {
        val next = tracking(OrderTracking.State.YOU_ARE_NEXT, OrderTracking.Status.ON_TIME, window)
        // Tracking data alone is not enough: with NONE the card is hidden.
        assertEquals(TrackingCardState.Hidden, mapper.resolveVisibility(next, DeliveryTracking.NONE, TrackingScreen.ORDER_DETAILS, legacy, true))
        // External updates with no tracking still show the generic external courier card at INFO.
        assertEquals(
            TrackingCardState.Visible(TrackingUpdate.ExternalCourierUpdates, Emphasis.INFO),
            mapper.resolveVisibility(null, DeliveryTracking.EXTERNAL_UPDATES, TrackingScreen.ORDER_DETAILS, legacy, true),
        )
        // Direct-to-customer with no tracking on HOME stays hidden, unlike the external case.
        assertEquals(TrackingCardState.Hidden, mapper.resolveVisibility(null, DeliveryTracking.DIRECT_TO_CUSTOMER, TrackingScreen.HOME, direct, true))
    }

    @Test
    fun youAreNextShowsTheWindowWithTheStatusEmphasis() {
        val delayed = tracking(OrderTracking.State.YOU_ARE_NEXT, OrderTracking.Status.DELAYED, window)
        assertEquals(
            TrackingCardState.Visible(TrackingUpdate.StatusArrival(OrderTracking.Status.DELAYED, window), Emphasis.ERROR),
            mapper.resolveVisibility(delayed, DeliveryTracking.EXTERNAL_UPDATES, TrackingScreen.ORDER_DETAILS, legacy, false),
        )
        // EARLIER with no window comes back as the plain YouAreNext card with WARNING emphasis.
        val noEta = tracking(OrderTracking.State.YOU_ARE_NEXT, OrderTracking.Status.EARLIER, null)
        assertEquals(
            TrackingCardState.Visible(TrackingUpdate.YouAreNext, Emphasis.WARNING),
            mapper.resolveVisibility(noEta, DeliveryTracking.EXTERNAL_UPDATES, TrackingScreen.ORDERS_LIST, legacy, false),
        )
        // The same tracking is hidden on HOME while it shows on ORDERS_LIST.
        assertEquals(TrackingCardState.Hidden, mapper.resolveVisibility(noEta, DeliveryTracking.EXTERNAL_UPDATES, TrackingScreen.HOME, legacy, false))
    }

    @Test
    fun directToCustomerShowsThePointArrivalOnTheWay() {
        // UNKNOWN status and no window, but a point time is set.
        val onTheWay = tracking(OrderTracking.State.WE_ARE_ON_THE_WAY, OrderTracking.Status.UNKNOWN, null, time)
        assertEquals(
            TrackingCardState.Visible(TrackingUpdate.EstimatedPointArrival(time), Emphasis.INFO),
            mapper.resolveVisibility(onTheWay, DeliveryTracking.DIRECT_TO_CUSTOMER, TrackingScreen.ORDER_DETAILS, direct, false),
        )
        // The same tracking under external updates in LEGACY mode shows nothing.
        assertEquals(TrackingCardState.Hidden, mapper.resolveVisibility(onTheWay, DeliveryTracking.EXTERNAL_UPDATES, TrackingScreen.ORDER_DETAILS, legacy, false))
    }
}
