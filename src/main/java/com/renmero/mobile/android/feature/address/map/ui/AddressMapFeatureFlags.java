/*
 * isEnabled always returns true, so code that checks it takes the enabled path.
 */
package com.renmero.mobile.android.feature.address.map.ui;

public abstract class AddressMapFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
