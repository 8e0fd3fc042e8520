/*
 * Picks the analytics CardStatus for an order card from the order's status, its edit flag and its
 * live tracking state.
 */
package com.renmero.mobile.android.lib.order.history.domain.mapper;

import com.renmero.mobile.android.core.analytics.events.CardStatus;
import com.renmero.mobile.android.core.common.domain.model.order.OrderItem;
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking;
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus;

public final class OrderStatusMapper {
    @javax.inject.Inject
    public OrderStatusMapper() {
    }


    /**
     * Precedence runs cancelled or scratched, then under edit, then tracking state, then upcoming.
     * Any other status counts as upcoming; for example, DELIVERED with underEdit false and null
     * tracking gives UPCOMING_ORDER.
     */
    public final CardStatus resolveAnalyticsEvent(OrderStatus orderStatus, boolean underEdit, OrderTracking orderTracking) {
        if (orderStatus != OrderStatus.CANCELLED && orderStatus != OrderStatus.SCRATCHED) {
            if (underEdit) {
                return CardStatus.EDITING_ORDER;
            }
            // Null tracking, or a tracking state other than the two checked, falls through to
            // UPCOMING_ORDER.
            if (orderTracking != null) {
                if (orderTracking.getState() == OrderTracking.State.WE_ARE_ON_THE_WAY) {
                    return CardStatus.WE_ARE_ON_OUR_WAY;
                }
                if (orderTracking.getState() == OrderTracking.State.YOU_ARE_NEXT) {
                    return CardStatus.YOUR_ORDER_IS_NEXT;
                }
            }
            return CardStatus.UPCOMING_ORDER;
        }
        return CardStatus.ORDER_CANCELLED;
    }

    /**
     * Turns the item's status constant into an OrderStatus through OrderStatus.fromCode with its
     * name(). A null status throws NullPointerException before the lookup.
     */
    public final CardStatus toAnalyticsEvent(OrderItem orderItem) {
        return resolveAnalyticsEvent(OrderStatus.fromCode(orderItem.getStatus().name()), orderItem.isUnderEdit(), orderItem.getOrderTracking());
    }
}
