/*
 * isEnabled returns true unconditionally; no state lies behind it.
 */
package com.renmero.mobile.android.feature.address.map.ui;

public abstract class AddressMapSearchFlag {
    public static boolean isEnabled() {
        return true;
    }
}
