/*
 * Holds two integer view resource ids in mutable static fields.
 */
package com.renmero.mobile.android.feature.shoppinglists;

public abstract class ShoppingListsResIds {
    public static int shoppingListsItemViewId = 2131363085;
    public static int shoppingListsViewId = 2131362737;
}
