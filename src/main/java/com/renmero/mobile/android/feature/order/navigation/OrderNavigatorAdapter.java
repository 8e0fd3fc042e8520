/*
 * Adapts the generic Navigator interface to OrderListNavigator, forwarding only routes that are
 * OrderListParams.
 */
package com.renmero.mobile.android.feature.order.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams;

public final class OrderNavigatorAdapter implements Navigator {
    public final OrderListNavigator navigator;

    @Override
    public void navigate(Navigator.Route route) {
        // Only an OrderListParams route reaches openOrderList. Any other route type is not
        // navigated, and the message is handed to tk.a instead.
        if (route instanceof OrderListParams) {
            this.navigator.openOrderList((OrderListParams) route);
        } else {
            tk.a("This navigator requires OrderListParams");
        }
    }

    public OrderNavigatorAdapter(OrderListNavigator orderListNavigator) {
        this.navigator = orderListNavigator;
    }
}
