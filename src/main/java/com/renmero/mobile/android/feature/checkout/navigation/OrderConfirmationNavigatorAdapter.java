/*
 * Adapts the generic Navigator interface to OrderConfirmationNavigator. It accepts a route only
 * when it is a CheckoutScreenArgs and passes that route's activity, checkout info and token to
 * showConfirmation.
 */
package com.renmero.mobile.android.feature.checkout.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutScreenArgs;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Inject;

public final class OrderConfirmationNavigatorAdapter implements Navigator {
    public final OrderConfirmationNavigator orderConfirmationNavigator;

    @Inject
    public OrderConfirmationNavigatorAdapter(final OrderConfirmationNavigator orderConfirmationNavigator) {
        Intrinsics.checkNotNullParameter(orderConfirmationNavigator, "orderConfirmationNavigator");
        this.orderConfirmationNavigator = orderConfirmationNavigator;
    }

    @Override // com.renmero.mobile.android.core.common.navigation.Navigator
    public void navigate(final Navigator.Route route) {
        Intrinsics.checkNotNullParameter(route, "route");
        // Any other route type is handed to tk.a with a message, and the method returns without
        // navigating.
        if (!(route instanceof CheckoutScreenArgs)) {
            tk.a("This CheckoutOrderConfirmationNavigator requires CheckoutOrderConfirmationParams");
            return;
        }
        final OrderConfirmationNavigator orderConfirmationNavigator = this.orderConfirmationNavigator;
        final CheckoutScreenArgs checkoutScreenArgs = (CheckoutScreenArgs) route;
        // The route's token fills the orderId parameter of showConfirmation.
        orderConfirmationNavigator.showConfirmation(checkoutScreenArgs.getActivity(), checkoutScreenArgs.getCheckoutInfo(), checkoutScreenArgs.getToken());
    }
}
