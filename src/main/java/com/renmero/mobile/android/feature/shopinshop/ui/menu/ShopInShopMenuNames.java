/*
 * Holds one fully qualified class-name string in a mutable static field.
 */
package com.renmero.mobile.android.feature.shopinshop.ui.menu;

public abstract class ShopInShopMenuNames {
    public static String className = "com.renmero.mobile.android.feature.shopinshop.ui.menu.u";
}
