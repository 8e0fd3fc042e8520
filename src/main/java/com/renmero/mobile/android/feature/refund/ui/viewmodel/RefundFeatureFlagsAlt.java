/*
 * Reports this refund flag as enabled, because isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.refund.ui.viewmodel;

public abstract class RefundFeatureFlagsAlt {
    public static boolean isEnabled() {
        return true;
    }
}
