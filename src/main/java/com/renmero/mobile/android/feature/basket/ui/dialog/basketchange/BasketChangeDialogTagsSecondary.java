/*
 * Holds the same class name string as BasketChangeDialogTagsPrimary, also non-final.
 */
package com.renmero.mobile.android.feature.basket.ui.dialog.basketchange;

public abstract class BasketChangeDialogTagsSecondary {
    public static String dialogClassName = "com.renmero.mobile.android.feature.basket.ui.dialog.basketchange.r";
}
