/*
 * Holds one fully qualified class name string in a public static field that is not final.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.detail;

public abstract class ShoppingListDetailMapKey {
    /**
     * Same string as ShoppingListDetailClassKey.className; because the field is not final, any
     * code can reassign it.
     */
    public static String className = "com.renmero.mobile.android.feature.shoppinglists.ui.detail.b1";
}
