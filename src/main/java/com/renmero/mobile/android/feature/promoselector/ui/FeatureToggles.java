/*
 * Holds one static helper whose check always returns true.
 */
package com.renmero.mobile.android.feature.promoselector.ui;

public abstract class FeatureToggles {
    public static boolean isAlwaysEnabled() {
        return true;
    }
}
