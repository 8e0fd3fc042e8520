/*
 * Records a search term as a recent search by handing it straight to
 * SearchResultsRepository.saveRecentSearch. The call is synchronous, and the term is neither
 * checked nor changed.
 */
package com.renmero.mobile.android.feature.search.results.domain.usecase;

import com.renmero.mobile.android.feature.search.results.data.SearchResultsRepository;

public final class SaveSearchTermUseCase {

   @javax.inject.Inject
   public SaveSearchTermUseCase(final SearchResultsRepository repository) {
      this.repository = repository;
   }

   public final void saveSearchTerm(final String searchTerm) {
      repository.saveRecentSearch(searchTerm);
   }

   public final SearchResultsRepository repository;
}
