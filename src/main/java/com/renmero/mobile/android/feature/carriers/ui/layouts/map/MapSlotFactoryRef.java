package com.renmero.mobile.android.feature.carriers.ui.layouts.map;

/**
 * Fully qualified name of the map slot factory class.
 */
public abstract class MapSlotFactoryRef {
    /**
     * Public and non-final, so it can be reassigned at runtime. It starts with the same value as
     * MapSlotFactoryRefAlt.factoryClassName.
     */
    public static String factoryClassName = "com.renmero.mobile.android.feature.carriers.ui.layouts.map.f";
}
