/*
 * Data-layer contract for search: a synchronous call that stores a term among recent searches, and
 * a coroutine call that takes a term, sort key, filters, redirect id and page token.
 */
package com.renmero.mobile.android.feature.search.results.data;

import com.renmero.mobile.android.core.common.domain.model.FilterGroup;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SearchResultsRepository {

   void saveRecentSearch(final String searchTerm);

   Object searchResults(
      final String searchTerm,
      final String sortBy,
      final List<FilterGroup> filters,
      final String redirectId,
      final String nextPageToken,
      final Continuation continuation
   );
}
