/*
 * Holds a fragment class name string in a mutable public static field.
 */
package com.renmero.mobile.android.feature.cow.ui;

public abstract class CheckoutWalkFragmentNameHolder {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.cow.ui.v";
}
