/*
 * Turns a visible tracking card state into display text by picking a string resource for each
 * update kind and filling it with formatted times. toViewModel is the only public entry: it
 * formats the update and passes the emphasis through unchanged. Every time goes through formatTime
 * with the DELIVERY relative option. ETA windows are first rendered as a between-range text, which
 * is then nested inside an outer sentence.
 */
package com.renmero.mobile.android.lib.order.tracking.presentation

import android.content.res.Resources
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.order.EtaWindow
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import java.time.ZonedDateTime
import javax.inject.Inject

internal class TrackingTextFormatter @Inject constructor(
    private val resources: Resources,
    private val timeFormatter: DateTimeFormatter2,
) {

    fun toViewModel(state: TrackingCardState.Visible): TrackingCardViewModel = TrackingCardViewModel(formatUpdate(state.update), state.emphasis)

    /**
     * The when covers the sealed TrackingUpdate exhaustively, so adding a new update kind fails to
     * compile until a string is chosen here.
     */
    private fun formatUpdate(update: TrackingUpdate): String = when (update) {
        is TrackingUpdate.EstimatedArrival -> formatArrival(update.arrival)
        is TrackingUpdate.EstimatedPointArrival -> resources.getString(R.string.operations_estimate_arrival, formatTime(update.arrival))
        is TrackingUpdate.StatusArrival -> formatStatus(update.status, update.arrival)
        is TrackingUpdate.PlannedWindow -> resources.getString(R.string.orderListTrackingDetails_yourOrderWillBeDelivered_5812, formatTime(update.window.from), formatTime(update.window.to))
        TrackingUpdate.YouAreNext -> resources.getString(R.string.orderListTrackingDetails_youAreNextAtTheDeliveryPoint_8599)
        TrackingUpdate.CourierHeading -> resources.getString(R.string.orderListTrackingDetails_theCourierIsOnTheirWayWithYourOrder_0320)
        TrackingUpdate.Arrived -> resources.getString(R.string.orderListTrackingDetails_yourOrderIsBeingDelivered_8360)
        TrackingUpdate.ExternalCourierUpdates -> resources.getString(R.string.myOrdersList_reachTheRecipientsAddress_9700)
    }

    /**
     * Nests the formatted window inside a second resource string, so two resources combine into
     * one sentence.
     */
    private fun formatArrival(window: EtaWindow): String = resources.getString(R.string.operations_arriving_between, formatWindow(window))

    private fun formatStatus(status: OrderTracking.Status, window: EtaWindow): String {
        val formattedWindow = formatWindow(window)
        return when (status) {
            OrderTracking.Status.EARLIER -> resources.getString(R.string.orderListTrackingDetails_youAreNextAtTheDeliveryPointEarlier_9326, formattedWindow)
            OrderTracking.Status.ON_TIME -> resources.getString(R.string.orderListTrackingDetails_youAreNextAtTheDeliveryPointOnTime_4894, formattedWindow)
            OrderTracking.Status.DELAYED -> resources.getString(R.string.orderListTrackingDetails_youAreNextAtTheDeliveryPointDelayed_9411, formattedWindow)
            // UNKNOWN ignores the window and falls back to the same plain you-are-next text used
            // for YouAreNext.
            OrderTracking.Status.UNKNOWN -> resources.getString(R.string.orderListTrackingDetails_youAreNextAtTheDeliveryPoint_8599)
        }
    }

    private fun formatWindow(window: EtaWindow): String = resources.getString(R.string.operations_between_value, formatTime(window.from), formatTime(window.to))

    private fun formatTime(time: ZonedDateTime): String = timeFormatter.formatTime(time, DateTimeFormatter2.RelativeOption.DELIVERY)
}
