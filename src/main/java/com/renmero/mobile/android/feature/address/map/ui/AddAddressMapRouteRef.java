/*
 * Holds the same class-name string as AddAddressMapRouteKey, in a static field that can be
 * reassigned.
 */
package com.renmero.mobile.android.feature.address.map.ui;

public abstract class AddAddressMapRouteRef {
    public static String routeClassName = "com.renmero.mobile.android.feature.address.map.ui.y2";
}
