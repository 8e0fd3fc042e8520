/*
 * Declares the single operation that opens the order details screen from the values carried by an
 * OrderDetailsParams.
 */
package com.renmero.mobile.android.feature.orderdetails.navigation;

import com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsParams;

import org.jetbrains.annotations.NotNull;

public interface OrderDetailsNavigator {
    void navigate(@NotNull OrderDetailsParams params);
}
