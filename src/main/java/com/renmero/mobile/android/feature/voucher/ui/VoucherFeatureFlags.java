/*
 * Reports the voucher feature as on; isEnabled returns true unconditionally.
 */
package com.renmero.mobile.android.feature.voucher.ui;

public abstract class VoucherFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
