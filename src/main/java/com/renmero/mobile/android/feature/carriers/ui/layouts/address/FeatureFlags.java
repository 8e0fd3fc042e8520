/*
 * isEnabled takes no input, reads no state and returns true on every call.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.address;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
