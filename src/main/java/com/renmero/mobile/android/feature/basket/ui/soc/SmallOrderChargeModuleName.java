/*
 * Holds a fully qualified class name string in a mutable public static field.
 */
package com.renmero.mobile.android.feature.basket.ui.soc;

public abstract class SmallOrderChargeModuleName {
    public static String className = "com.renmero.mobile.android.feature.basket.ui.soc.g";
}
