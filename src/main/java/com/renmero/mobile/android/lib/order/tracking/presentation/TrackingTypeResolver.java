/*
 * Picks the tracking type. It returns DIRECT_TO_CUSTOMER only when the mode is EC_6960 and
 * delivery tracking is direct-to-customer, and STANDARD for every other pair, including null
 * inputs.
 */
package com.renmero.mobile.android.lib.order.tracking.presentation;

import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking;
import javax.inject.Inject;

public final class TrackingTypeResolver {
    @Inject
    public TrackingTypeResolver() {
    }

    public final TrackingType resolveTrackingType(DeliveryTracking deliveryTracking, RetailerType mode) {
        if (mode == RetailerType.EC_6960 && deliveryTracking == DeliveryTracking.DIRECT_TO_CUSTOMER) {
            return TrackingType.DIRECT_TO_CUSTOMER;
        }
        return TrackingType.STANDARD;
    }
}
