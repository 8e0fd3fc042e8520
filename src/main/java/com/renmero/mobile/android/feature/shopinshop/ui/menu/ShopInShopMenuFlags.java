/*
 * Reports the shop-in-shop menu as enabled by always returning the constant true.
 */
package com.renmero.mobile.android.feature.shopinshop.ui.menu;

public abstract class ShopInShopMenuFlags {
    public static boolean isMenuEnabled() {
        return true;
    }
}
