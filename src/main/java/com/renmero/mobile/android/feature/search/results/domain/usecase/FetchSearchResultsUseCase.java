/*
 * Fetches search results by forwarding every argument unchanged to SearchResultsRepository. It
 * returns whatever the repository returns, including the coroutine suspension marker.
 */
package com.renmero.mobile.android.feature.search.results.domain.usecase;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.search.results.data.SearchResultsRepository;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class FetchSearchResultsUseCase {

   @javax.inject.Inject
   public FetchSearchResultsUseCase(final SearchResultsRepository repository, final IsFeatureEnabledUseCase isFeatureEnabled) {
      this.repository = repository;
      this.isFeatureEnabled = isFeatureEnabled;
   }

   public final Object searchResults(
      final String searchTerm,
      final String sortBy,
      final List filters,
      final String redirectId,
      final String nextPageToken,
      final Continuation continuation
   ) {
      // Null or blank values go through as received, so the repository decides how to treat a
      // missing redirectId or nextPageToken.
      return repository.searchResults(searchTerm, sortBy, filters, redirectId, nextPageToken, continuation);
   }

   public final SearchResultsRepository repository;

   public final IsFeatureEnabledUseCase isFeatureEnabled;
}
