/*
 * Gate for the search results feature; isFeatureEnabled always returns true.
 */
package com.renmero.mobile.android.feature.recipes.ui.searchresults;

public abstract class SearchResultsFlags {

    public static boolean isFeatureEnabled() {
        return true;
    }
}
