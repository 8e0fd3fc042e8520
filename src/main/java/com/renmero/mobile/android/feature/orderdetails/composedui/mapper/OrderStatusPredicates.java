/*
 * Holds the status checks that decide which order details banner applies. Each shouldShow method
 * delegates one-to-one to an underlying predicate. The changes and no-changes checks both require
 * PICKING or DELIVERED status and split on whether the two lists are empty, so for such an order
 * exactly one of them is true.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import com.renmero.mobile.android.core.common.domain.model.DeliveryChecks;
import com.renmero.mobile.android.core.common.domain.model.DeliverySlot;
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus;
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder;

import java.util.Collection;
import java.util.List;

public abstract class OrderStatusPredicates {
    public static final boolean shouldShowChangesBanner(PlacedOrder placedOrder, List list, List list2) {
        return hasItemsInPickingOrDelivered(placedOrder, list, list2);
    }

    public static final boolean shouldShowFutureBanner(PlacedOrder placedOrder) {
        return isFutureAlertNeeded(placedOrder);
    }

    public static final boolean shouldShowNoChangesBanner(PlacedOrder placedOrder, List list, List list2) {
        return isPickingOrDeliveredEmpty(placedOrder, list, list2);
    }

    public static final boolean shouldShowScratchedBanner(PlacedOrder placedOrder) {
        return isScratchedOrder(placedOrder);
    }

    public static final boolean hasItemsInPickingOrDelivered(PlacedOrder placedOrder, List list, List list2) {
        // Example: a DELIVERED order with an empty first list and one entry in the second gives
        // true.
        return (placedOrder.getStatus() == OrderStatus.PICKING || placedOrder.getStatus() == OrderStatus.DELIVERED) && (!((Collection) list).isEmpty() || !((Collection) list2).isEmpty());
    }

    /**
     * Requires all three: the order's own editable flag, FUTURE status and no issue.
     */
    public static final boolean isEditable(PlacedOrder placedOrder) {
        placedOrder.getClass();
        return placedOrder.isEditable() && placedOrder.getStatus() == OrderStatus.FUTURE && !placedOrder.hasIssue();
    }

    public static final boolean isFutureAlertNeeded(PlacedOrder placedOrder) {
        // True for a FUTURE order without an issue whose info is not dismissed and that isEditable
        // rejects; editable future orders never pass.
        if (!placedOrder.isInfoDismissed() && !isEditable(placedOrder) && placedOrder.getStatus() == OrderStatus.FUTURE && !placedOrder.hasIssue()) {
            DeliverySlot deliverySlot = placedOrder.getDeliverySlot();
            // A missing slot still needs the alert; only a home-delivery-on-demand slot suppresses
            // it.
            if (deliverySlot == null || !DeliveryChecks.isHomeDeliveryOnDemand(deliverySlot)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isPickingOrDeliveredEmpty(PlacedOrder placedOrder, List list, List list2) {
        return (placedOrder.getStatus() == OrderStatus.PICKING || placedOrder.getStatus() == OrderStatus.DELIVERED) && list.isEmpty() && list2.isEmpty();
    }

    public static final boolean isScratchedOrder(PlacedOrder placedOrder) {
        // Scratched orders with an issue are excluded here as well.
        return placedOrder.getStatus() == OrderStatus.SCRATCHED && !placedOrder.hasIssue();
    }
}
