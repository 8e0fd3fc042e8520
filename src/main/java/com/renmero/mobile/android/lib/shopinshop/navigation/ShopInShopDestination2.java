/*
 * Exposes a shared static instance of this member-less Navigator.Destination for shop-in-shop
 * navigation.
 */
package com.renmero.mobile.android.lib.shopinshop.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class ShopInShopDestination2 implements Navigator.Destination {
    public static final ShopInShopDestination2 instance = new ShopInShopDestination2();
}
