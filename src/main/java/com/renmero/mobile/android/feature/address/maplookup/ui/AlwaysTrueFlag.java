/*
 * Reports a fixed true from isEnabled, with no state or input.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui;

public abstract class AlwaysTrueFlag {
    public static boolean isEnabled() {
        return true;
    }
}
