package com.renmero.mobile.android.feature.developer.ui.switchenvironment;

/**
 * Same value as SwitchEnvironmentTags.className; each is a separate mutable field.
 */
public abstract class SwitchEnvironmentSheetTags {
    // Fully qualified name of the keyed class.
    public static String className = "com.renmero.mobile.android.feature.developer.ui.switchenvironment.d0";
}
