/*
 * Reports the feature as enabled, because isEnabled returns true unconditionally.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore;

public abstract class FeatureToggles {

    public static boolean isEnabled() {
        return true;
    }
}
