/*
 * Reports a feature flag that is fixed on, since isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.carriers.ui.bottomsheets;

public abstract class AlwaysEnabledFlag {
    public static boolean isEnabled() {
        return true;
    }
}
