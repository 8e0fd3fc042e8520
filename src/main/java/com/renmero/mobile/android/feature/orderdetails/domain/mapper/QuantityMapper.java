/*
 * Totals an order item's quantity as base plus substituted plus missing plus returned; for example
 * 2, 1, 0 and 1 give 4. A null item throws NullPointerException.
 */
package com.renmero.mobile.android.feature.orderdetails.domain.mapper;

import com.renmero.mobile.android.lib.order.details.domain.model.OrderItem;

public final class QuantityMapper {
    @javax.inject.Inject
    public QuantityMapper() {
    }

    public static final int DEFAULT_VALUE = 0;

    public final int countQuantity(OrderItem item) {
        item.getClass();
        return item.getBaseQuantity() + item.getSubstitutedQuantity() + item.getMissingQuantity() + item.getReturnedQuantity();
    }
}
