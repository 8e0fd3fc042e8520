/*
 * Exposes a fully qualified class name as a public, mutable static string.
 */
package com.renmero.mobile.android.feature.shopinshop.ui;

public abstract class ShopInShopScreenAlias {
    public static String screenClassName = "com.renmero.mobile.android.feature.shopinshop.ui.s0";
}
