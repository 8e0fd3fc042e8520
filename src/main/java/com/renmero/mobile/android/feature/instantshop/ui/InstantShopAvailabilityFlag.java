/*
 * isAvailable returns true unconditionally, so every caller sees instant shop as available.
 */
package com.renmero.mobile.android.feature.instantshop.ui;

public abstract class InstantShopAvailabilityFlag {
    public static boolean isAvailable() {
        return true;
    }
}
