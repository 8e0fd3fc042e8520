/*
 * Holds one mutable public static string naming a class in this package.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.list;

public abstract class ShoppingListsClassNames {
    public static String composableClassName = "com.renmero.mobile.android.feature.shoppinglists.ui.list.f1";
}
