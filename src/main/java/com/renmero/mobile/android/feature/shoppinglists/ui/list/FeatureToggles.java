/*
 * Reports a single toggle, and isEnabled returns true in every case.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.list;

public abstract class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
