/*
 * isEnabled returns true unconditionally, so the instant shop feature always reads as enabled.
 */
package com.renmero.mobile.android.feature.instantshop.ui;

public abstract class InstantShopEnabledFlag {
    public static boolean isEnabled() {
        return true;
    }
}
