package com.renmero.mobile.android.feature.developer.ui.switchenvironment;

/**
 * Same string as SwitchEnvironmentSheetTags.className; both are mutable public statics.
 */
public abstract class SwitchEnvironmentTags {
    // Fully qualified name of the keyed class.
    public static String className = "com.renmero.mobile.android.feature.developer.ui.switchenvironment.d0";
}
