/*
 * isEnabled always returns true, so every caller takes the enabled path.
 */
package com.renmero.mobile.android.feature.basket.ui.soc;

public abstract class SmallOrderChargeFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
