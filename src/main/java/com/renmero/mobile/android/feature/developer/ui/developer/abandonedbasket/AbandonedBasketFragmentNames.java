/*
 * Holds the same fully qualified class name string as AbandonedBasketClassNames, kept in its own
 * mutable public static field.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket;

public abstract class AbandonedBasketFragmentNames {
    public static String fragmentName = "com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.c0";
}
