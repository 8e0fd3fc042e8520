/*
 * Turns an order's live tracking state into a banner message and a banner status for the order
 * screen. Callers use the two public methods separately with the same tracking object; both switch
 * on the tracking state and return null for a null tracking object, NOT_APPLICABLE and
 * PLANNED_DELIVERY. Messages that include an arrival time format it through DateTimeFormatter2
 * with the DELIVERY relative option. The delay status picks both the message wording and the
 * banner colour.
 */
package com.renmero.mobile.android.feature.order.ui.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBanner
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.lib.order.R

internal class OrderTrackingPresentationMapper(
    private val resources: Resources,
    private val dateAndTimePresentationFormatter: DateTimeFormatter2
) {

    /**
     * Returns null when there is nothing to show, so the message can be hidden; WE_ARE_HERE is the
     * only state whose text does not depend on the delivery time.
     */
    fun mapStatusMessage(orderTracking: OrderTracking?): String? {
        return when (orderTracking?.state) {
            OrderTracking.State.YOU_ARE_NEXT -> orderTracking?.let(::mapNextMessage)
            OrderTracking.State.WE_ARE_ON_THE_WAY -> orderTracking?.let(::mapOnTheWayMessage)
            OrderTracking.State.WE_ARE_HERE -> resources.getString(R.string.lib_order_trackingStateWeAreHere)
            OrderTracking.State.NOT_APPLICABLE, OrderTracking.State.PLANNED_DELIVERY -> null
            null -> null
        }
    }

    /**
     * Kept in step with mapStatusMessage: WE_ARE_ON_THE_WAY without a time to delivery gives a
     * null message and a null status. For example, YOU_ARE_NEXT with status DELAYED gives ALERT
     * even when no time to delivery is present.
     */
    fun mapBannerStatus(orderTracking: OrderTracking?): AlertBanner.Status? {
        return when (orderTracking?.state) {
            OrderTracking.State.YOU_ARE_NEXT -> orderTracking?.let { mapDelayStatus(it.status) }
            OrderTracking.State.WE_ARE_ON_THE_WAY -> orderTracking?.let { if (it.timeToDelivery != null) AlertBanner.Status.INFO else null }
            OrderTracking.State.WE_ARE_HERE -> AlertBanner.Status.SUCCESS
            OrderTracking.State.NOT_APPLICABLE, OrderTracking.State.PLANNED_DELIVERY -> null
            null -> null
        }
    }

    /**
     * EARLIER and DELAYED both count as a deviation and map to ALERT, while ON_TIME and UNKNOWN
     * map to SUCCESS.
     */
    private fun mapDelayStatus(delay: OrderTracking.Status): AlertBanner.Status {
        return when (delay) {
            OrderTracking.Status.EARLIER -> AlertBanner.Status.ALERT
            OrderTracking.Status.ON_TIME -> AlertBanner.Status.SUCCESS
            OrderTracking.Status.DELAYED -> AlertBanner.Status.ALERT
            OrderTracking.Status.UNKNOWN -> AlertBanner.Status.SUCCESS
        }
    }

    /**
     * Returns null when the time to delivery is missing, which hides the on-the-way message.
     */
    private fun mapOnTheWayMessage(orderTracking: OrderTracking): String? {
        return orderTracking.timeToDelivery?.let { eta ->
            val formattedEta =
                dateAndTimePresentationFormatter.formatTime(eta, DateTimeFormatter2.RelativeOption.DELIVERY)
            resources.getString(R.string.lib_order_trackingStateWeAreOnTheWay, formattedEta)
        }
    }

    /**
     * Always returns text: with no time to delivery, or with status UNKNOWN, it falls back to the
     * plain "you are next" string without a time.
     */
    private fun mapNextMessage(orderTracking: OrderTracking): String {
        return (orderTracking.timeToDelivery?.let { eta ->
            val formattedEta = 
                dateAndTimePresentationFormatter.formatTime(eta, DateTimeFormatter2.RelativeOption.DELIVERY)
            // The formatted time is inserted only for EARLIER, ON_TIME and DELAYED; UNKNOWN drops
            // it even though it was computed.
            when (orderTracking.status) {
                OrderTracking.Status.EARLIER -> resources.getString(R.string.lib_order_trackingStateYouAreNextEarlierThanEta, formattedEta)
                OrderTracking.Status.ON_TIME -> resources.getString(R.string.lib_order_trackingStateYouAreNextOnTimeEta, formattedEta)
                OrderTracking.Status.DELAYED -> resources.getString(R.string.lib_order_trackingStateYouAreNextLaterThanEta, formattedEta)
                OrderTracking.Status.UNKNOWN -> resources.getString(R.string.lib_order_trackingStateYouAreNext)
            }
        } ?: resources.getString(R.string.lib_order_trackingStateYouAreNext))
    }
}
