/*
 * Maps order and delivery tracking into an optional alert banner for the order details screen. A
 * visibility resolver decides, with a freshly built config, whether a tracking card is hidden or
 * visible. A visible state is turned into text and emphasis, and the emphasis is mapped to a
 * banner status.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper

import app.core.si
import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking
import com.renmero.mobile.android.core.ui.AlertUiModel
import com.renmero.mobile.android.lib.order.details.ui.mapper.OrderUiModelMapper
import com.renmero.mobile.android.lib.order.tracking.presentation.OrderTrackingAlertMapper
import com.renmero.mobile.android.lib.order.tracking.presentation.OrderTrackingConfigFactory
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingCardState
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingScreen
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingTextFormatter
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingUpdateMapper
import javax.inject.Inject

internal class TrackingStatusMapper @Inject constructor(
    private val configFactory: OrderTrackingConfigFactory,
    private val trackingUpdateMapper: TrackingUpdateMapper,
    private val trackingTextFormatter: TrackingTextFormatter,
) : OrderUiModelMapper {
    /**
     * isPrivateDeliveryDetailsEnabled is passed to the resolver as isExternalCourier.
     */
    override fun toOrderUiModel(
        orderTracking: OrderTracking?,
        isPrivateDeliveryDetailsEnabled: Boolean,
        deliveryTracking: DeliveryTracking,
    ): AlertUiModel? {
        // configFactory is called on each invocation, so every mapping uses a newly created
        // config.
        val visibility = trackingUpdateMapper.resolveVisibility(
            orderTracking = orderTracking,
            deliveryTracking = deliveryTracking,
            screen = TrackingScreen.ORDER_DETAILS,
            config = configFactory.createConfig(),
            isExternalCourier = isPrivateDeliveryDetailsEnabled,
        )
        // Hidden gives no alert; Visible becomes a banner whose message is the formatted text.
        return when (visibility) {
            TrackingCardState.Hidden -> null
            is TrackingCardState.Visible -> trackingTextFormatter.toViewModel(visibility).let {
                AlertUiModel(
                    message = it.text,
                    type = OrderTrackingAlertMapper.toAlertBannerStatus(it.emphasis),
                )
            }
            else -> {
                si.a()
                null
            }
        }
    }
}
