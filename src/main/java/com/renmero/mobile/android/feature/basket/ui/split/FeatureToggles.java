/*
 * Toggle holder whose isEnabled returns true on every call, regardless of input.
 */
package com.renmero.mobile.android.feature.basket.ui.split;

public abstract class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
