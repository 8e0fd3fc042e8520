/*
 * Reports the add-to-regulars feature as enabled, because isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.regulars.addtoregulars.ui;

public abstract class AddToRegularsFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
