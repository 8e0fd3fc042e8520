package com.renmero.mobile.android.feature.recipes.ui.searchentry;

/**
 * Holds the same string as SearchEntryScreenNames.searchEntryRoute.
 */
public abstract class SearchEntryRouteNames {

    // Class name used as a lookup key for the screen's view model.
    public static String searchEntryFragment = "com.renmero.mobile.android.feature.recipes.ui.searchentry.q";
}
