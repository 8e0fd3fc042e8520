/*
 * Reports this feature as enabled: isEnabled always returns true and reads no state.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket;

public abstract class AbandonedBasketFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
