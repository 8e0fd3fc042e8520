/*
 * Holds the same class name as ShopInShopScreenAlias, in a mutable static field.
 */
package com.renmero.mobile.android.feature.shopinshop.ui;

public abstract class ShopInShopScreenRoute {
    public static String screenClassName = "com.renmero.mobile.android.feature.shopinshop.ui.s0";
}
