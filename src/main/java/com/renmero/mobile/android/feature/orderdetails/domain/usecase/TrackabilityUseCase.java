/*
 * Decides whether a placed order can be tracked by handing it to OrderTrackingAvailability, which
 * makes the decision.
 */
package com.renmero.mobile.android.feature.orderdetails.domain.usecase;

import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder;
import com.renmero.mobile.android.lib.order.tracking.domain.OrderTrackingAvailability;

public final class TrackabilityUseCase {
    public static final int TRACKING_FLAGS = OrderTrackingAvailability.FLAGS;
    public final OrderTrackingAvailability orderTrackingAvailability;

    @javax.inject.Inject
    public TrackabilityUseCase(OrderTrackingAvailability orderTrackingAvailability) {
        orderTrackingAvailability.getClass();
        this.orderTrackingAvailability = orderTrackingAvailability;
    }

    public final boolean isTrackable(PlacedOrder order) {
        // A null order throws NullPointerException here, before the availability check runs.
        order.getClass();
        return this.orderTrackingAvailability.isTrackingAvailableForOrderInfo(order);
    }
}
