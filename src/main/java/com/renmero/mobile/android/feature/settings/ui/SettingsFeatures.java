/*
 * Reports the settings feature as enabled, and isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.settings.ui;

public abstract class SettingsFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
