/*
 * Reports the search entry feature as on; isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.search.entry.viewmodel;

public abstract class SearchEntryFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
