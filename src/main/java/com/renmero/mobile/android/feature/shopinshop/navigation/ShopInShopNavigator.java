/*
 * Accepts generic Navigator routes and forwards each ShopInShopDestination to
 * ShopInShopActivityNavigator, using the activity carried inside the destination.
 * ShopInShopDeepLinkHandler builds such destinations and calls navigate here.
 */
package com.renmero.mobile.android.feature.shopinshop.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.shopinshop.navigation.ShopInShopActivityNavigator;
import com.renmero.mobile.android.lib.shopinshop.navigation.ShopInShopDestination;
import javax.inject.Inject;

public final class ShopInShopNavigator implements Navigator {

    public final ShopInShopActivityNavigator launcher;

    @Inject
    public ShopInShopNavigator(ShopInShopActivityNavigator shopInShopActivityNavigator) {
        this.launcher = shopInShopActivityNavigator;
    }

    @Override
    public void navigate(Navigator.Route route) {
        if (route instanceof ShopInShopDestination) {
            ShopInShopActivityNavigator shopInShopActivityNavigator = this.launcher;
            ShopInShopDestination shopInShopDestination = (ShopInShopDestination) route;
            shopInShopActivityNavigator.openShopInShop(shopInShopDestination.getActivity(), shopInShopDestination);
        } else {
            // Any other route, null included, goes to tk.a with this message instead of
            // navigating.
            tk.a("ShopInShopNavigator requires ShopInShopLauncher");
        }
    }
}
