/*
 * Reports the invalid-slot feature as on; isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.invalidslot.ui;

public abstract class InvalidSlotFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
