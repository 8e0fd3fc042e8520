package com.renmero.mobile.android.feature.search.entry.view;

/**
 * The generated activity component is cast to this in Hilt_SearchEntryActivity.injectIfNecessary.
 */
public interface SearchEntryActivity_GeneratedInjector {

    public void inject(SearchEntryActivity searchEntryActivity);
}
