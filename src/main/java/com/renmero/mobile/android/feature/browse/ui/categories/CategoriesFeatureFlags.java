/*
 * Reports the categories feature as enabled; isEnabled returns true unconditionally.
 */
package com.renmero.mobile.android.feature.browse.ui.categories;

public abstract class CategoriesFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
