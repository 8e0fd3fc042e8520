/*
 * Gate for the search entry feature; isFeatureEnabled always returns true.
 */
package com.renmero.mobile.android.feature.recipes.ui.searchentry;

public abstract class SearchEntryFlags {

    public static boolean isFeatureEnabled() {
        return true;
    }
}
