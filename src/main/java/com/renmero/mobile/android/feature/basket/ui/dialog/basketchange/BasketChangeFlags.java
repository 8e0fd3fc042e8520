/*
 * Reports the basket-change flag, which this code always returns as true.
 */
package com.renmero.mobile.android.feature.basket.ui.dialog.basketchange;

public abstract class BasketChangeFlags {
    public static boolean isBasketChangeEnabled() {
        return true;
    }
}
