/*
 * Reports the browse items feature as enabled; isEnabled has no other outcome.
 */
package com.renmero.mobile.android.feature.browse.ui.items;

public abstract class BrowseItemsFeatureToggle {
    public static boolean isEnabled() {
        return true;
    }
}
