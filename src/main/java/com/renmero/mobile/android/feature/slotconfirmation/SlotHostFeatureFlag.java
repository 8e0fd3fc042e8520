/*
 * Reports the feature as enabled; isEnabled returns true unconditionally.
 */
package com.renmero.mobile.android.feature.slotconfirmation;

public abstract class SlotHostFeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}
