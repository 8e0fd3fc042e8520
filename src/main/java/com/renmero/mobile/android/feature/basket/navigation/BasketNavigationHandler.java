/*
 * Adapts the generic Navigator route interface to EditOrderNavigator. navigate accepts any route,
 * and when the route is a BasketParams, its nine values are forwarded to launch.
 */
package com.renmero.mobile.android.feature.basket.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams;
import com.renmero.mobile.android.lib.basket.domain.navigation.EditOrderNavigator;
import javax.inject.Inject;

public final class BasketNavigationHandler
    implements Navigator {

    public final EditOrderNavigator basketNavigator;

    @Inject
    public BasketNavigationHandler(EditOrderNavigator basketNavigator) {
        this.basketNavigator = basketNavigator;
    }

    @Override
    public void navigate(Navigator.Route route) {
        if (route instanceof BasketParams) {
            BasketParams basketParams = (BasketParams) route;

            // Arguments are passed by position, so their order here must match the order of
            // launch's parameters. Swapping two of the booleans would still compile but would mix
            // up which notification each one controls.
            basketNavigator
                .launch(
                    basketParams.getContext(),
                    basketParams.getShowUnknownError(),
                    basketParams.getShowAddressNotification(),
                    basketParams.getShowSeasonalSlotNotification(),
                    basketParams.getMergedOrderId(),
                    basketParams.getEditOrderResult(),
                    basketParams.getCheckoutGroupTypeMinimumNotMet(),
                    basketParams.getBookedSlotBasketNavigationParam(),
                    basketParams.getWithoutSlotNotifications());
        } else {
            // Any other route type goes to tk.a with this message, and no screen is launched.
            tk.a("This navigator requires BasketParams");
        }
    }
}
