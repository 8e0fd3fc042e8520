/*
 * Turns an order's tracking data into an optional alert banner for the orders list.
 * TrackingUpdateMapper decides, for the ORDERS_LIST screen, whether the tracking card is Hidden or
 * Visible. A visible state is formatted by TrackingTextFormatter, and its emphasis is mapped to a
 * banner type. OrderListMapper uses it as the last choice when no error, warning or action banner
 * applies.
 */
package com.renmero.mobile.android.feature.order.ui.mapper

import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking
import com.renmero.mobile.android.feature.order.ui.model.AlertBannerModel
import com.renmero.mobile.android.lib.order.tracking.presentation.OrderTrackingAlertMapper
import com.renmero.mobile.android.lib.order.tracking.presentation.OrderTrackingPresentationConfig
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingCardState
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingScreen
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingTextFormatter
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingUpdateMapper

internal class OrderTrackingStatusMapper @javax.inject.Inject constructor(
    private val presenter: TrackingUpdateMapper,
    private val statusMapper: TrackingTextFormatter,
) {
    /**
     * isActive is forwarded as isExternalCourier. Hidden gives null, which lets the list row show
     * its status text instead. The when has no else branch, so it compiles only while Hidden and
     * Visible cover every card state.
     */
    fun map(
        orderTracking: OrderTracking?,
        trackingConfig: OrderTrackingPresentationConfig,
        isActive: Boolean,
        deliveryTracking: DeliveryTracking,
    ): AlertBannerModel? {
        val cardState = presenter.resolveVisibility(
            orderTracking = orderTracking,
            deliveryTracking = deliveryTracking,
            screen = TrackingScreen.ORDERS_LIST,
            config = trackingConfig,
            isExternalCourier = isActive,
        )
        return when (cardState) {
            TrackingCardState.Hidden -> null
            is TrackingCardState.Visible -> {
                val trackingPayload = statusMapper.toViewModel(cardState)
                AlertBannerModel(
                    trackingPayload.text,
                    status = OrderTrackingAlertMapper.toAlertBannerStatus(
                        trackingPayload.emphasis,
                    ),
                )
            }
        }
    }
}
