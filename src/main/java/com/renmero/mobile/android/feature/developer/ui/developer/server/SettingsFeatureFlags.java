/*
 * isEnabled returns true on every call, reading no state or input.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.server;

public abstract class SettingsFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
