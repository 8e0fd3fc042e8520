/*
 * Keeps one fully qualified class name from this package as a public static string.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.list;

public abstract class ShoppingListItemNames {
    public static String ITEM_CLASS_NAME = "com.renmero.mobile.android.feature.shoppinglists.ui.list.f1";
}
