package com.renmero.mobile.android.feature.recipes.ui.searchresults;

/**
 * Holds the same string as SearchResultsRouteNames.searchResultsRoute.
 */
public abstract class SearchResultsScreenNames {

    // Class name used as a lookup key for the screen's view model.
    public static String searchResultsScreen = "com.renmero.mobile.android.feature.recipes.ui.searchresults.f0";
}
