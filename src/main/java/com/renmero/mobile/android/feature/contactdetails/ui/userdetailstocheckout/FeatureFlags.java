/*
 * Reports a fixed enabled state; isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.userdetailstocheckout;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
