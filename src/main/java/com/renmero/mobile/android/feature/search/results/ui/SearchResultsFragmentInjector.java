/*
 * Hilt entry point installed in FragmentComponent; Hilt_SearchResultsFragment casts its component
 * to this type and calls injectFragment.
 */
package com.renmero.mobile.android.feature.search.results.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface SearchResultsFragmentInjector {
   void injectFragment(final SearchResultsFragment searchResultsFragment);
}
