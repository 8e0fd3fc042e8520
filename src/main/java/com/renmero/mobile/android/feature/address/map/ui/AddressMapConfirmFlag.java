/*
 * isEnabled always returns true, so callers never see this feature off.
 */
package com.renmero.mobile.android.feature.address.map.ui;

public abstract class AddressMapConfirmFlag {
    public static boolean isEnabled() {
        return true;
    }
}
