package com.renmero.mobile.android.feature.shopinshop.ui;

/**
 * Has no configuration; isEnabled returns true on every call.
 */
public abstract class ShopInShopFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
