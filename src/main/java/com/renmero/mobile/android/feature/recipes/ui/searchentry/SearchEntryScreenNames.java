package com.renmero.mobile.android.feature.recipes.ui.searchentry;

/**
 * Holds the same string as SearchEntryRouteNames.searchEntryFragment.
 */
public abstract class SearchEntryScreenNames {

    // Class name used as a lookup key for the screen's view model.
    public static String searchEntryRoute = "com.renmero.mobile.android.feature.recipes.ui.searchentry.q";
}
