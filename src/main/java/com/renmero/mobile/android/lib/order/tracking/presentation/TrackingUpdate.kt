/*
 * Defines each kind of tracking message the card can show: data classes carry the times to render,
 * while objects are fixed messages that need no data.
 */
package com.renmero.mobile.android.lib.order.tracking.presentation

import com.renmero.mobile.android.core.common.domain.model.order.EtaWindow
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking
import java.time.ZonedDateTime

internal sealed interface TrackingUpdate {

    data class EstimatedArrival(
        val arrival: EtaWindow,
    ) : TrackingUpdate

    /**
     * Holds a single arrival instant rather than a window; the mapper builds it from the order's
     * timeToDelivery.
     */
    data class EstimatedPointArrival(
        val arrival: ZonedDateTime,
    ) : TrackingUpdate

    data class StatusArrival(
        val status: OrderTracking.Status,
        val arrival: EtaWindow,
    ) : TrackingUpdate

    data class PlannedWindow(
        val window: EtaWindow,
    ) : TrackingUpdate

    data object YouAreNext : TrackingUpdate

    data object CourierHeading : TrackingUpdate

    data object Arrived : TrackingUpdate

    data object ExternalCourierUpdates : TrackingUpdate
}
