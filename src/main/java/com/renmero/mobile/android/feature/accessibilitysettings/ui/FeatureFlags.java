/*
 * Reports the feature as enabled; isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.ui;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
