/*
 * Maps an order's tracking data and retailer type to the TrackingState shown for it.
 * mapTrackingState screens out missing or disabled tracking. mapDeliveryStatus picks the status,
 * icon and message for each tracking state. defaultState supplies the upcoming state used as the
 * fallback.
 */
package com.renmero.mobile.android.feature.order.ui.mapper;

import app.core.si;

import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking;
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking;
import com.renmero.mobile.android.lib.order.tracking.presentation.RetailerType;
import javax.inject.Inject;

public final class OrderTrackingMapper {
    @Inject
    public OrderTrackingMapper() {
    }

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final TrackingState mapTrackingState(OrderTracking orderTracking, DeliveryTracking deliveryTracking, RetailerType retailerType) {
        OrderTracking trackedOrder;
        TrackingState trackingState;
        if (orderTracking != null) {
            // DeliveryTracking NONE discards the tracking data, so the result is the default state
            // even when an OrderTracking is present.
            if (deliveryTracking == DeliveryTracking.NONE) {
                trackedOrder = null;
            } else {
                trackedOrder = orderTracking;
            }
            // A null from mapDeliveryStatus also falls back to defaultState, so this method never
            // returns null.
            if (trackedOrder != null && (trackingState = mapDeliveryStatus(trackedOrder, retailerType)) != null) {
                return trackingState;
            }
        }
        return defaultState();
    }

    public final TrackingState mapDeliveryStatus(OrderTracking orderTracking, RetailerType retailerType) {
        OrderTracking.State status = orderTracking.getState();
        // getState must not return null here, because a switch on a null enum throws
        // NullPointerException.
        switch (status) {
            case YOU_ARE_NEXT:
                // Only the icon depends on the retailer: EC_6960 shows the delivery van, and every
                // other retailer shows the account icon.
                return new TrackingState(TrackingStatus.YOU_ARE_NEXT,
                        retailerType == RetailerType.EC_6960 ? IconType.DELIVERY_VAN : IconType.ACCOUNT,
                        ArrivalStatus.YOU_ARE_NEXT);
            case WE_ARE_ON_THE_WAY:
                return new TrackingState(TrackingStatus.WE_ARE_ON_THE_WAY, IconType.DELIVERY_VAN, ArrivalStatus.WE_ARE_ON_THE_WAY);
            case WE_ARE_HERE:
                // WE_ARE_HERE uses the same icon and message as the default state but keeps its
                // own status.
                return new TrackingState(TrackingStatus.WE_ARE_HERE, IconType.ORDERS_PLACED, ArrivalStatus.UPCOMING);
            case PLANNED_DELIVERY:
            case NOT_APPLICABLE:
                return defaultState();
            default:
                // For a state not listed above, si.a() is called and null is returned;
                // mapTrackingState then replaces the null with the default state.
                si.a();
                return null;
        }
    }

    public final TrackingState defaultState() {
        TrackingStatus trackingStatus = TrackingStatus.UPCOMING;
        IconType trackingIcon = IconType.ORDERS_PLACED;
        ArrivalStatus trackingMessage = ArrivalStatus.UPCOMING;
        return new TrackingState(trackingStatus, trackingIcon, trackingMessage);
    }
}
