/*
 * Provides a static check that returns true on every call.
 */
package com.renmero.mobile.android.feature.address.ui;

public abstract class AlwaysEnabledFlag {
    public static boolean isEnabled() {
        return true;
    }
}
