/*
 * Chooses how a delivery time is shown. It returns TIMELESS only when the config mode is EC_6960,
 * tracking is DIRECT_TO_CUSTOMER and the tracking data carries a time to delivery. Every other
 * case returns WITH_TIME, including a null tracking object.
 */
package com.renmero.mobile.android.lib.order.tracking.presentation;

import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking;
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking;
import javax.inject.Inject;

public final class DeliveryTimeDisplayResolver {
    @Inject
    public DeliveryTimeDisplayResolver() {
    }

    public final TrackingMode resolveTimeDisplay(DeliveryTracking deliveryTracking, OrderTracking tracking, OrderTrackingPresentationConfig config) {
        if (config.getMode() == RetailerType.EC_6960 && deliveryTracking == DeliveryTracking.DIRECT_TO_CUSTOMER && (tracking != null ? tracking.getTimeToDelivery() : null) != null) {
            return TrackingMode.TIMELESS;
        }
        return TrackingMode.WITH_TIME;
    }
}
