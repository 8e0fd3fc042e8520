/*
 * Keeps a fragment class name string in a public static field that any code can reassign.
 */
package com.renmero.mobile.android.feature.cow.ui;

public abstract class CheckoutWalkFragmentNameAlias {

    public static String fragmentClassName = "com.renmero.mobile.android.feature.cow.ui.v";
}
