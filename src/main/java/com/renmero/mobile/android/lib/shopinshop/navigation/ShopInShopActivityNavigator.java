/*
 * Declares opening a shop-in-shop destination from a given Android Activity.
 */
package com.renmero.mobile.android.lib.shopinshop.navigation;

import android.app.Activity;

public interface ShopInShopActivityNavigator {
    void openShopInShop(Activity activity, ShopInShopDestination destination);
}
