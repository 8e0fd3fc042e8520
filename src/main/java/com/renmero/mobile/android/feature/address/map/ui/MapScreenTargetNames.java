/*
 * Holds a fully qualified class name in a mutable static field.
 */
package com.renmero.mobile.android.feature.address.map.ui;

public abstract class MapScreenTargetNames {

    public static String className = "com.renmero.mobile.android.feature.address.map.ui.e0";
}
