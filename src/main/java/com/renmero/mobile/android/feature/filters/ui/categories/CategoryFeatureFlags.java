/*
 * Reports the category feature as on: isEnabled returns true on every call, with no inputs or
 * state.
 */
package com.renmero.mobile.android.feature.filters.ui.categories;

public abstract class CategoryFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
