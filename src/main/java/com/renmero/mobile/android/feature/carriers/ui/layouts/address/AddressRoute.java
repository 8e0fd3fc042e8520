/*
 * Exposes a public, mutable static string holding a fully qualified class name.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.address;

public abstract class AddressRoute {

    public static String className = "com.renmero.mobile.android.feature.carriers.ui.layouts.address.r";
}
