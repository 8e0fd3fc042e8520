/*
 * Provides a static enablement check that returns true on every call.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui;

public abstract class AlwaysEnabled {
    public static boolean isEnabled() {
        return true;
    }
}
