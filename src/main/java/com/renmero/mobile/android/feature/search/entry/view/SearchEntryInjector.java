package com.renmero.mobile.android.feature.search.entry.view;

/**
 * The generated component is cast to this in Hilt_SearchEntryFragment.injectFragment.
 */
public interface SearchEntryInjector {

    public void inject(SearchEntryFragment searchEntryFragment);
}
