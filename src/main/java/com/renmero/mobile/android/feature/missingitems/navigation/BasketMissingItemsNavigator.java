/*
 * Sends MissingItemsBasketNavigationParams routes to the edit-order flow by calling
 * EditOrderNavigator.launchWithDefaults with the route's context. It handles only that route type.
 */
package com.renmero.mobile.android.feature.missingitems.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.basket.domain.navigation.EditOrderNavigator;
import javax.inject.Inject;

public final class BasketMissingItemsNavigator implements Navigator {
    public final EditOrderNavigator basketNavigator;

    @Inject
    public BasketMissingItemsNavigator(EditOrderNavigator basketNavigator) {
        this.basketNavigator = basketNavigator;
    }

    @Override
    public void navigate(Navigator.Route route) {
        // The route type is checked before the cast, so the cast cannot fail; only the context is
        // read from the route.
        if (route instanceof MissingItemsBasketNavigationParams) {
            // 510: only the context is given, all other arguments take their defaults
            EditOrderNavigator.launchWithDefaults(
                this.basketNavigator,
                ((MissingItemsBasketNavigationParams) route).getContext(),
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                false,
                510,
                null
            );
        } else {
            // Any other Route is not navigated; tk.a is called with a message naming the required
            // type.
            tk.a("This navigator requires MissingItemsBasketNavigationParams");
        }
    }
}
