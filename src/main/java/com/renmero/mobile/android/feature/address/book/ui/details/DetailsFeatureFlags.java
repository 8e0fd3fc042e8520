/*
 * isEnabled always returns true, whatever the caller's state.
 */
package com.renmero.mobile.android.feature.address.book.ui.details;

public abstract class DetailsFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
