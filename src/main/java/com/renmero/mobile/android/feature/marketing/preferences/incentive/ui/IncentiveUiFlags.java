/*
 * Reports the incentive UI as enabled; isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.ui;

public abstract class IncentiveUiFlags {
    public static boolean isEnabled() {
        return true;
    }
}
