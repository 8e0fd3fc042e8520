/*
 * Exposes a single flag check that always reports the feature as enabled.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
