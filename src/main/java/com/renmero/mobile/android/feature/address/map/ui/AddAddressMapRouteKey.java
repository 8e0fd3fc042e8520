/*
 * Exposes a class-name string through a public static field that is not final.
 */
package com.renmero.mobile.android.feature.address.map.ui;

public abstract class AddAddressMapRouteKey {
    public static String routeClassName = "com.renmero.mobile.android.feature.address.map.ui.y2";
}
