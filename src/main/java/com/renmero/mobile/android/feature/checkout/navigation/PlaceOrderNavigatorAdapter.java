/*
 * Adapts the generic Navigator interface to PlaceOrderLauncher. It accepts only
 * ChallengeScreenArgs routes and spreads their getters over the eight launch parameters.
 */
package com.renmero.mobile.android.feature.checkout.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.checkout.navigation.ChallengeScreenArgs;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Inject;

public final class PlaceOrderNavigatorAdapter implements Navigator {
    public final PlaceOrderLauncher placeOrderLauncher;

    @Inject
    public PlaceOrderNavigatorAdapter(final PlaceOrderLauncher paymentNavigator) {
        Intrinsics.checkNotNullParameter(paymentNavigator, "paymentNavigator");
        this.placeOrderLauncher = paymentNavigator;
    }

    @Override // com.renmero.mobile.android.core.common.navigation.Navigator
    public void navigate(final Navigator.Route route) {
        Intrinsics.checkNotNullParameter(route, "route");
        if (!(route instanceof ChallengeScreenArgs)) {
            // Any other route is handed to tk.a with a message, and nothing is launched.
            tk.a("This navigator requires CheckoutPlaceOrderParams");
            return;
        }
        final PlaceOrderLauncher placeOrderLauncher = this.placeOrderLauncher;
        final ChallengeScreenArgs challengeScreenArgs = (ChallengeScreenArgs) route;
        // Argument positions carry the meaning here. isEnabled fills isPaymentSheet, getOrderId
        // and getPaymentId end up in the checkoutGroupName and checkoutGroupType extras, and
        // getErrorMessage fills billingAddressId.
        placeOrderLauncher.launch(challengeScreenArgs.getFragment(), challengeScreenArgs.getResultLauncher(), challengeScreenArgs.getWallet(), challengeScreenArgs.getItems(), challengeScreenArgs.isEnabled(), challengeScreenArgs.getOrderId(), challengeScreenArgs.getPaymentId(), challengeScreenArgs.getErrorMessage());
    }
}
