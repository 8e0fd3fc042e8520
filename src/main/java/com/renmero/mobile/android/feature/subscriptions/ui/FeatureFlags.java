/*
 * isEnabled always returns true and reads no input or stored state.
 */
package com.renmero.mobile.android.feature.subscriptions.ui;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
