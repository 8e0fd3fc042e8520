/*
 * Reports the promotions feature as on: isEnabled returns true unconditionally.
 */
package com.renmero.mobile.android.feature.browse.ui.promotionscontainer;

public abstract class PromotionsFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
