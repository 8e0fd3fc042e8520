package com.renmero.mobile.android.feature.recipes.ui.searchresults;

/**
 * Holds the same string as SearchResultsScreenNames.searchResultsScreen.
 */
public abstract class SearchResultsRouteNames {

    // Class name used as a lookup key for the screen's view model.
    public static String searchResultsRoute = "com.renmero.mobile.android.feature.recipes.ui.searchresults.f0";
}
