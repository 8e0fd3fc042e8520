/*
 * Declares a Hilt entry point, installed in the fragment component, whose single method lets that
 * component inject the fields of a SearchResultsFragment. The OriginatingElement annotation ties
 * it to that fragment class.
 */
package com.renmero.mobile.android.feature.search.results.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchResultsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchResultsFragment_GeneratedInjector {
  void injectSearchResultsFragment(SearchResultsFragment searchResultsFragment);
}
