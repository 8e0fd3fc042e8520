/*
 * Feature check that returns true on every call, unconditionally.
 */
package com.renmero.mobile.android.feature.product.details.ui;

public abstract class AlwaysOnFeatureFlag {

    public static boolean isEnabled() {
        return true;
    }
}
