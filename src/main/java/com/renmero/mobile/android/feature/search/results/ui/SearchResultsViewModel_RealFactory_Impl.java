/*
 * Implements SearchResultsViewModel.RealFactory by passing create's term, SearchSource and UUID
 * unchanged to the SearchResultsViewModel_Factory held in delegateFactory, which supplies the
 * injected dependencies. delegateFactory must be set before create is called.
 */
package com.renmero.mobile.android.feature.search.results.ui;

import com.renmero.mobile.android.feature.search.SearchSource;

import dagger.internal.DaggerGenerated;

import java.util.UUID;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchResultsViewModel_RealFactory_Impl implements SearchResultsViewModel.RealFactory {
  public SearchResultsViewModel_Factory delegateFactory;

  @Override
  public SearchResultsViewModel create(String term, SearchSource searchSource, UUID searchSid) {
    return delegateFactory.get(term, searchSource, searchSid);
  }
}
