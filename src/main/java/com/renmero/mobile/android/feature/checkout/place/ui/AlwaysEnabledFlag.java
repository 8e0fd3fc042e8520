/*
 * A fixed flag: isEnabled returns true on every call.
 */
package com.renmero.mobile.android.feature.checkout.place.ui;

public abstract class AlwaysEnabledFlag {
    public static final boolean isEnabled() {
        return true;
    }
}
