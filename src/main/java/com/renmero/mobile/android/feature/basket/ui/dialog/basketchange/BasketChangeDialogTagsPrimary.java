/*
 * Holds a fully qualified class name in a public, non-final static string.
 */
package com.renmero.mobile.android.feature.basket.ui.dialog.basketchange;

public abstract class BasketChangeDialogTagsPrimary {
    public static String dialogClassName = "com.renmero.mobile.android.feature.basket.ui.dialog.basketchange.r";
}
