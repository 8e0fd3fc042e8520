/*
 * Reports the delivery-methods feature as enabled: isEnabled returns true in every case.
 */
package com.renmero.mobile.android.feature.deliverymethods.ui;

public abstract class DeliveryMethodsFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
