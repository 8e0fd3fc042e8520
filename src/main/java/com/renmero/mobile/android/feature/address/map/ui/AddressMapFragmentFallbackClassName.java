/*
 * Holds a fully qualified class name in a mutable static string.
 */
package com.renmero.mobile.android.feature.address.map.ui;

public abstract class AddressMapFragmentFallbackClassName {
    public static String className = "com.renmero.mobile.android.feature.address.map.ui.n1";
}
