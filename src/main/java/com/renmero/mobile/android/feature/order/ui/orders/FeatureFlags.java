/*
 * Exposes one flag check, which in this code always reports enabled.
 */
package com.renmero.mobile.android.feature.order.ui.orders;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
