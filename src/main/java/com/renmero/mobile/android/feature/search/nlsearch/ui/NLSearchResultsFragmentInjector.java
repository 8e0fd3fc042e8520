/*
 * Hilt entry point in the fragment component that injects NLSearchResultsFragment;
 * Hilt_NLSearchResultsFragment.inject calls it.
 */
package com.renmero.mobile.android.feature.search.nlsearch.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface NLSearchResultsFragmentInjector {
    void injectFragment(NLSearchResultsFragment fragment);
}
