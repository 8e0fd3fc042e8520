/*
 * Exposes a delivery feature switch whose isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.address.delivery.ui;

public abstract class DeliveryFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
