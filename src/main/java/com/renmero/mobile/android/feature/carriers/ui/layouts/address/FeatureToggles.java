/*
 * Same behaviour as FeatureFlags: isEnabled returns true unconditionally, with no state involved.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.address;

public abstract class FeatureToggles {

    public static boolean isEnabled() {
        return true;
    }
}
