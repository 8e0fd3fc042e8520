/*
 * Flag holder whose isEnabled always returns true and takes no input.
 */
package com.renmero.mobile.android.feature.appearancesettings.ui;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
