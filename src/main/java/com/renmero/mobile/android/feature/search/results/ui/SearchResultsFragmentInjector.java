package com.renmero.mobile.android.feature.search.results.ui;

public interface SearchResultsFragmentInjector {
   /**
    * Hilt_SearchResultsFragment calls this once per instance, guarded by its injected flag.
    */
   void injectFragment(final SearchResultsFragment searchResultsFragment);
}
