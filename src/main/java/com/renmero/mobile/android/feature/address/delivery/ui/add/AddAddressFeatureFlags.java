/*
 * Exposes an add-address feature switch whose isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.address.delivery.ui.add;

public abstract class AddAddressFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
