/*
 * Reports the composed slot confirmation feature as enabled; isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui;

public abstract class SlotConfirmationFeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}
