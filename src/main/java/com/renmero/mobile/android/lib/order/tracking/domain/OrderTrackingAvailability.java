/*
 * Decides whether delivery tracking is offered for an order, given one of three order shapes: a
 * list item, full details or a placed order. Each public entry method reduces its input to a
 * tracking kind, a placed-or-future flag and an on-demand flag. It then hands these to
 * isTrackingAvailable, where the ORDER_TRACKING_DEV feature flag picks which inputs decide the
 * answer. The flag is queried on every call, so the result can change between calls for the same
 * order.
 */
package com.renmero.mobile.android.lib.order.tracking.domain;

import com.renmero.mobile.android.core.common.domain.model.DeliveryChecks;
import com.renmero.mobile.android.core.common.domain.model.SlotType;
import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking;
import com.renmero.mobile.android.core.common.domain.model.order.OrderItem;
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails;
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder;
import javax.inject.Inject;

public final class OrderTrackingAvailability {
    public static final int FLAGS = 0;
    public final IsFeatureEnabledUseCase isFeatureEnabledUseCase;

    @Inject
    public OrderTrackingAvailability(IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        this.isFeatureEnabledUseCase = isFeatureEnabledUseCase;
    }

    public final boolean isTrackingAvailableForOrder(OrderItem order) {
        boolean orderPickedOrAnythingPlacedInFuture = order.isPickedOrFuture();
        // The on-demand input is true only for a picked-or-future order whose slot type is
        // ON_DEMAND.
        return isTrackingAvailable(
            order.getDeliveryTracking(),
            orderPickedOrAnythingPlacedInFuture,
            orderPickedOrAnythingPlacedInFuture && order.getSlotType() == SlotType.ON_DEMAND
        );
    }

    public final boolean isTrackingAvailableForDetails(OrderDetails order) {
        PlacedOrder placed = order.getPlacedOrder();
        // Unlike the other two entry points, the on-demand input here ignores picking state. It is
        // true for any non-delivered order whose slot DeliveryChecks.isHomeDeliveryOnDemand
        // accepts, and false when the slot is null.
        return isTrackingAvailable(
            placed.getDeliveryTracking(),
            placed.isPickingOrFuture(),
            placed.getStatus() != OrderStatus.DELIVERED && placed.getDeliverySlot() != null
                ? DeliveryChecks.isHomeDeliveryOnDemand(placed.getDeliverySlot()) : false
        );
    }

    public final boolean isTrackingAvailableForOrderInfo(PlacedOrder order) {
        boolean orderIsPickedOrAnythingPlacedInFuture = order.isPickingOrFuture();
        return isTrackingAvailable(
            order.getDeliveryTracking(),
            orderIsPickedOrAnythingPlacedInFuture,
            orderIsPickedOrAnythingPlacedInFuture && order.getDeliverySlot() != null && DeliveryChecks
                .isHomeDeliveryOnDemand(order.getDeliverySlot())
        );
    }

    public final boolean isTrackingAvailable(
        DeliveryTracking deliveryTracking,
        boolean isOrderPlaced,
        boolean isOrderOnDemand
    ) {
        // With the flag on, only placed orders with EXTERNAL_UPDATES tracking qualify and the
        // on-demand input is ignored; with it off, only the on-demand input counts. Example: flag
        // off, isOrderOnDemand true and deliveryTracking null returns true.
        if (this.isFeatureEnabledUseCase.isEnabled(FeatureFlag.ORDER_TRACKING_DEV)) {
            return isOrderPlaced && deliveryTracking == DeliveryTracking.EXTERNAL_UPDATES;
        }
        return isOrderOnDemand;
    }
}
