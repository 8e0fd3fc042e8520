/*
 * Reports one feature flag whose value is hard-coded to true.
 */
package com.renmero.mobile.android.feature.address.book.ui.list;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
