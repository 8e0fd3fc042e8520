/*
 * Reports the filters feature as on: isEnabled returns true on every call, with no inputs or
 * state.
 */
package com.renmero.mobile.android.feature.filters.ui.filters;

public abstract class FiltersFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
