/*
 * The check has no conditions and returns true on every call.
 */
package com.renmero.mobile.android.feature.address.billing.ui;

public abstract class SheetFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
