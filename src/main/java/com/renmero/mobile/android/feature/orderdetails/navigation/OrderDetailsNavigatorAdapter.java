/*
 * Adapts the generic Navigator contract to OrderDetailsNavigator, so order details can be reached
 * through a generic route-based navigation call.
 */
package com.renmero.mobile.android.feature.orderdetails.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsParams;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class OrderDetailsNavigatorAdapter implements Navigator {
    public final OrderDetailsNavigator navigator;

    @Inject
    public OrderDetailsNavigatorAdapter(@NotNull OrderDetailsNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void navigate(@NotNull Navigator.Route route) {
        // Only OrderDetailsParams routes can be forwarded; any other route passes a message to
        // tk.a and returns without calling the wrapped navigator.
        if (!(route instanceof OrderDetailsParams)) {
            tk.a("This navigator requires OrderDetailsParams");
            return;
        }
        this.navigator.navigate((OrderDetailsParams) route);
    }
}
