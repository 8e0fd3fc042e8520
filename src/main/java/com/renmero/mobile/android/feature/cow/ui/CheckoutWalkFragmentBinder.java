/*
 * Assigns a UI navigator to a checkout walk fragment's navigationHandler field, replacing any
 * earlier value.
 */
package com.renmero.mobile.android.feature.cow.ui;

public abstract class CheckoutWalkFragmentBinder {
    public static void bindNavigator(CheckoutWalkFragment fragment, CheckoutWalkUiNavigator navigator) {
        fragment.navigationHandler = navigator;
    }
}
