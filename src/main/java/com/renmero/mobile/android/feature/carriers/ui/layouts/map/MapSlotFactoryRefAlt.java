/*
 * Holds a fully qualified class name in a public static field that any code can reassign.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.map;

public abstract class MapSlotFactoryRefAlt {
    public static String factoryClassName = "com.renmero.mobile.android.feature.carriers.ui.layouts.map.f";
}
