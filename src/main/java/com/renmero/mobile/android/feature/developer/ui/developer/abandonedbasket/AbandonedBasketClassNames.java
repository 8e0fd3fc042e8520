/*
 * Holds one mutable public static string that names a class in this package by its fully qualified
 * name.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket;

public abstract class AbandonedBasketClassNames {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.c0";
}
