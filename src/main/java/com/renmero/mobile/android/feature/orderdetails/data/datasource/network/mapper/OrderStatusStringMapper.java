/*
 * Translates the status string from the network into the OrderStatus enum, falling back to UNKNOWN
 * for anything not matched.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus;

import kotlin.jvm.functions.Function1;
import javax.inject.Inject;

public final class OrderStatusStringMapper
    implements Function1<String, OrderStatus> {

    public static final int DEFAULT_VALUE = 0;

    @Inject
    public OrderStatusStringMapper() {
    }

    @Override
    public OrderStatus invoke(String status) {
        return toOrderStatus(status);
    }

    public OrderStatus toOrderStatus(String statusString) {
        // A switch on a null String throws NullPointerException, so null is handled before the
        // switch.
        if (statusString == null) {
            return OrderStatus.UNKNOWN;
        }

        // Matching is exact and case-sensitive: "PICKED" maps to PICKED, but "picked" falls to the
        // default.
        switch (statusString) {
            case "PICKED":
                return OrderStatus.PICKED;
            case "DELIVERED":
                return OrderStatus.DELIVERED;
            case "SCRATCHED":
                return OrderStatus.SCRATCHED;
            case "CANCELLED":
                return OrderStatus.CANCELLED;
            case "FUTURE":
                return OrderStatus.FUTURE;
            default:
                return OrderStatus.UNKNOWN;
        }
    }
}
