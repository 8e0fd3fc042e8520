package com.renmero.mobile.android.feature.search.entry.viewmodel;

/**
 * Fully qualified class name of the search entry view model, used as a map key.
 */
public abstract class SearchEntryViewModelProvideKey {

    /**
     * Holds the same string as SearchEntryViewModelBindsKey.key.
     */
    public static String key = "com.renmero.mobile.android.feature.search.entry.viewmodel.c";
}
