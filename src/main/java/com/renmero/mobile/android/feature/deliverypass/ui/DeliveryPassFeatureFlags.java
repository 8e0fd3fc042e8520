/*
 * Reports the delivery-pass feature as on: isEnabled returns true unconditionally.
 */
package com.renmero.mobile.android.feature.deliverypass.ui;

public abstract class DeliveryPassFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
