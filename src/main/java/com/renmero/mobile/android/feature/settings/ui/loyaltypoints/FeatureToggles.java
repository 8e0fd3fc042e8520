/*
 * Exposes a loyalty points flag fixed at true, so isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.settings.ui.loyaltypoints;

public abstract class FeatureToggles {

    private static final boolean LOYALTY_POINTS_ENABLED = true;

    public static boolean isEnabled() {
        return LOYALTY_POINTS_ENABLED;
    }
}
