/*
 * Holds the same class-name string as AddressRoute, in its own mutable static field.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.address;

public abstract class AddressRouteAlt {

    public static String className = "com.renmero.mobile.android.feature.carriers.ui.layouts.address.r";
}
