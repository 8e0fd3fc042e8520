/*
 * Holds a constant flag: isDetailEnabled always returns true.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.detail;

public abstract class ShoppingListDetailFlags {
    public static final boolean isDetailEnabled() {
        return true;
    }
}
