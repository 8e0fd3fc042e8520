/*
 * Contract for opening the order list screen with given navigation parameters.
 */
package com.renmero.mobile.android.feature.order.navigation;

import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams;

public interface OrderListNavigator {
    void openOrderList(OrderListParams orderListParams);
}
