/*
 * Static check that returns true on every call and keeps no state.
 */
package com.renmero.mobile.android.feature.address.dds.mini.ui;

public abstract class AlwaysEnabledFlag {
    public static boolean isEnabled() {
        return true;
    }
}
