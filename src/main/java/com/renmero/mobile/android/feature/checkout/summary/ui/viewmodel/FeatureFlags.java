/*
 * Reports a flag that is fixed on, since isEnabled returns true on every call.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui.viewmodel;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
