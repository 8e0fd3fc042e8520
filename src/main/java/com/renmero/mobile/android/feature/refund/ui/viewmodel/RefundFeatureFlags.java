/*
 * Reports the refund feature as enabled, because isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.refund.ui.viewmodel;

public abstract class RefundFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
