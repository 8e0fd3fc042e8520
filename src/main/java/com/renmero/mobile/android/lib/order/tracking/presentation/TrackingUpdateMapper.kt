/*
 * Decides which tracking update the card shows by first resolving a private three-way result and
 * then turning it into a card state. resolveVisibility hides the card for DeliveryTracking.NONE,
 * then dispatches on the order's tracking state to one helper per state. Each helper returns Show,
 * Suppress or Unavailable. Suppress always hides the card, while Unavailable still lets an
 * external courier get a generic info card. RetailerType.EC_6960 combined with DIRECT_TO_CUSTOMER
 * delivery takes its own branch in several helpers.
 */
package com.renmero.mobile.android.lib.order.tracking.presentation

import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking
import com.renmero.mobile.android.core.common.domain.model.order.EtaWindow
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking
import javax.inject.Inject

/**
 * Selects the tracking update to display and its emphasis from raw delivery tracking data.
 */
internal class TrackingUpdateMapper @Inject constructor() {

    /**
     * Suppress means the card must stay hidden; Unavailable means no update was found, and
     * resolveVisibility may still apply a fallback.
     */
    private sealed interface MappedUpdate {
        data class Show(val update: TrackingUpdate, val emphasis: Emphasis) : MappedUpdate
        data object Suppress : MappedUpdate
        data object Unavailable : MappedUpdate
    }

    fun resolveVisibility(
        orderTracking: OrderTracking?,
        deliveryTracking: DeliveryTracking,
        screen: TrackingScreen,
        config: OrderTrackingPresentationConfig,
        isExternalCourier: Boolean,
    ): TrackingCardState {
        if (deliveryTracking == DeliveryTracking.NONE) return TrackingCardState.Hidden
        return when (val result = resolveStatusUpdate(orderTracking, deliveryTracking, screen, config)) {
            is MappedUpdate.Show -> TrackingCardState.Visible(result.update, result.emphasis)
            MappedUpdate.Suppress -> TrackingCardState.Hidden
            // Example: a null order in a non-EC_6960 mode gives Unavailable, so an external
            // courier sees ExternalCourierUpdates with INFO and everyone else sees nothing.
            MappedUpdate.Unavailable -> {
                if (isExternalCourier) {
                    TrackingCardState.Visible(TrackingUpdate.ExternalCourierUpdates, Emphasis.INFO)
                } else {
                    TrackingCardState.Hidden
                }
            }
        }
    }

    private fun resolveStatusUpdate(
        order: OrderTracking?,
        deliveryTracking: DeliveryTracking,
        screen: TrackingScreen,
        config: OrderTrackingPresentationConfig,
    ): MappedUpdate {
        // Without order data, only the EC_6960 direct-to-customer case is suppressed outright;
        // every other case may fall back to the external courier card.
        if (order == null) {
            if (config.mode == RetailerType.EC_6960 && deliveryTracking == DeliveryTracking.DIRECT_TO_CUSTOMER) {
                return MappedUpdate.Suppress
            }

            return MappedUpdate.Unavailable
        }

        return when (order.state) {
            OrderTracking.State.YOU_ARE_NEXT -> resolveYouAreNextUpdate(order, deliveryTracking, screen, config)
            OrderTracking.State.WE_ARE_ON_THE_WAY -> resolveWayUpdate(order, deliveryTracking, config)
            OrderTracking.State.WE_ARE_HERE -> orderListUpdate(screen)
            OrderTracking.State.PLANNED_DELIVERY -> plannedWindowUpdate(order, config)
            OrderTracking.State.NOT_APPLICABLE -> MappedUpdate.Unavailable
        }
    }

    private fun resolveYouAreNextUpdate(
        order: OrderTracking,
        deliveryTracking: DeliveryTracking,
        screen: TrackingScreen,
        config: OrderTrackingPresentationConfig,
    ): MappedUpdate {
        val etaWindow = order.eta
        if (config.mode == RetailerType.EC_6960 && deliveryTracking == DeliveryTracking.DIRECT_TO_CUSTOMER) {
            // Returns early with the ETA window or point arrival when either exists; otherwise
            // HOME suppresses the card and other screens show CourierHeading.
            showPointArrival(order)?.let { return it }
            return if (screen == TrackingScreen.HOME) MappedUpdate.Suppress else MappedUpdate.Show(TrackingUpdate.CourierHeading, Emphasis.INFO)
        }
        // Without an ETA, HOME shows nothing, while other screens show the you-are-next message
        // with emphasis taken from the status.
        if (etaWindow == null) {
            return if (screen == TrackingScreen.HOME) MappedUpdate.Unavailable else statusOnlyUpdate(order.status)
        }
        // With an ETA, UNKNOWN status gives the plain window with INFO; for example, DELAYED gives
        // StatusArrival with ERROR emphasis.
        return if (order.status == OrderTracking.Status.UNKNOWN) {
            showEstimatedArrival(etaWindow)
        } else {
            MappedUpdate.Show(TrackingUpdate.StatusArrival(order.status, etaWindow), emphasisForStatus(order.status))
        }
    }

    /**
     * Unlike the you-are-next case, this path ignores the screen and never suppresses; missing
     * times give Unavailable.
     */
    private fun resolveWayUpdate(
        order: OrderTracking,
        deliveryTracking: DeliveryTracking,
        config: OrderTrackingPresentationConfig,
    ): MappedUpdate {
        val etaWindow = order.eta
        if (config.mode == RetailerType.EC_6960 && deliveryTracking == DeliveryTracking.DIRECT_TO_CUSTOMER) {
            return showPointArrival(order) ?: MappedUpdate.Unavailable
        }
        return if (etaWindow == null) MappedUpdate.Unavailable else showEstimatedArrival(etaWindow)
    }

    private fun orderListUpdate(screen: TrackingScreen): MappedUpdate {
        // The arrived state is only shown on the orders list; other screens get Unavailable, so an
        // external courier still gets the fallback card.
        return if (screen == TrackingScreen.ORDERS_LIST) MappedUpdate.Show(TrackingUpdate.Arrived, Emphasis.INFO) else MappedUpdate.Unavailable
    }

    // An ETA window wins over the point arrival time.
    private fun showPointArrival(order: OrderTracking): MappedUpdate.Show? {
        order.eta?.let { etaWindow ->
            showEstimatedArrival(etaWindow)?.let { return it }
        }
        // Reached only when the order has no ETA window, since a present window always returns a
        // Show above.
        val pointArrival = order.timeToDelivery
        if (pointArrival != null) return MappedUpdate.Show(TrackingUpdate.EstimatedPointArrival(pointArrival), Emphasis.INFO)
        return null
    }

    private fun plannedWindowUpdate(order: OrderTracking, config: OrderTrackingPresentationConfig): MappedUpdate {
        val eta = order.eta
        // Both the config flag and an ETA are required; missing either gives Unavailable rather
        // than Suppress.
        return if (config.plannedDeliveryWindowEnabled && eta != null) {
            MappedUpdate.Show(TrackingUpdate.PlannedWindow(eta), Emphasis.INFO)
        } else {
            MappedUpdate.Unavailable
        }
    }

    private fun showEstimatedArrival(arrival: EtaWindow): MappedUpdate.Show = MappedUpdate.Show(TrackingUpdate.EstimatedArrival(arrival), Emphasis.INFO)
    private fun statusOnlyUpdate(status: OrderTracking.Status): MappedUpdate.Show = MappedUpdate.Show(TrackingUpdate.YouAreNext, emphasisForStatus(status))

    /**
     * This when is an expression over the enum and must stay exhaustive, so a new Status value
     * needs a case here and in TrackingTextFormatter.formatStatus.
     */
    private fun emphasisForStatus(status: OrderTracking.Status): Emphasis = when (status) {
        OrderTracking.Status.DELAYED -> Emphasis.ERROR
        OrderTracking.Status.EARLIER -> Emphasis.WARNING
        OrderTracking.Status.ON_TIME -> Emphasis.SUCCESS
        OrderTracking.Status.UNKNOWN -> Emphasis.INFO
    }
}
