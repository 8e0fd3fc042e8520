package com.renmero.mobile.android.feature.search.nlsearch.ui;

public interface NLSearchResultsFragmentInjector {
    /**
     * Called from Hilt_NLSearchResultsFragment.inject, which allows only one call per fragment
     * instance.
     */
    void injectFragment(NLSearchResultsFragment fragment);
}
