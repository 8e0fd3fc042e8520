/*
 * Holds a fully qualified class name in a mutable static field.
 */
package com.renmero.mobile.android.feature.address.map.ui;

public abstract class MapRouteTargetNames {

    public static String className = "com.renmero.mobile.android.feature.address.map.ui.x3";
}
