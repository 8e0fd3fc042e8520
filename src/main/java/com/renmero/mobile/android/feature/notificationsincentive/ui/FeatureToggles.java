/*
 * Toggle check whose isEnabled always returns true, taking no inputs.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui;

public abstract class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
