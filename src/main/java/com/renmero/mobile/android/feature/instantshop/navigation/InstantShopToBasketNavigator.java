/*
 * Forwards a basket navigation request to an injected InstantShopNavigator. navigate accepts only
 * InstantShopToBasketNavigationParams and calls openInstantShop with the context and instant shop
 * state those params carry. Any other route type is handed to tk.a with a message.
 */
package com.renmero.mobile.android.feature.instantshop.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.instantshop.navigation.InstantShopNavigator;
import javax.inject.Inject;

public final class InstantShopToBasketNavigator implements Navigator {
    public final InstantShopNavigator navigator;

    @Inject
    public InstantShopToBasketNavigator(InstantShopNavigator instantShopNavigator) {
        // A null navigator is rejected at construction with a NullPointerException.
        instantShopNavigator.getClass();
        navigator = instantShopNavigator;
    }

    @Override
    public void navigate(Navigator.Route route) {
        route.getClass();
        if (route instanceof InstantShopToBasketNavigationParams) {
            InstantShopNavigator nav = navigator;
            InstantShopToBasketNavigationParams r = (InstantShopToBasketNavigationParams) route;
            nav.openInstantShop(r.getContext(), r.getInstantShopState());
            return;
        }
        tk.a("This navigator requires InstantShopToBasketNavigationParams");
    }
}
