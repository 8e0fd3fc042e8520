/*
 * Supplies a fixed default: isEnabled always returns true and reads no input.
 */
package com.renmero.mobile.android.feature.checkout.ui.unavailableproducts;

public abstract class FeatureFlagDefaults {
    public static boolean isEnabled() {
        return true;
    }
}
