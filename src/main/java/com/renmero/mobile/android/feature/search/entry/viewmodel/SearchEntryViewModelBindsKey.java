package com.renmero.mobile.android.feature.search.entry.viewmodel;

/**
 * Fully qualified class name of the search entry view model, used as a map key.
 */
public abstract class SearchEntryViewModelBindsKey {

    /**
     * Holds the same string as SearchEntryViewModelProvideKey.key.
     */
    public static String key = "com.renmero.mobile.android.feature.search.entry.viewmodel.c";
}
