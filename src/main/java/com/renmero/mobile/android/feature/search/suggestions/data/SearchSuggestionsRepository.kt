/*
 * Fetches search suggestions from a network API and tags them with the kind of suggestion they
 * are. fetchSuggestions picks one of three fetch methods by the runtime type of the request. Each
 * method calls its own API endpoint with requestId, plus the request's search term for refined and
 * follow-on suggestions. Failures other than cancellation turn into an empty list, so a failed
 * call gives a result with no suggestions instead of an exception. The class keeps no state beyond
 * the injected client.
 */
package com.renmero.mobile.android.feature.search.suggestions.data

import com.renmero.mobile.android.feature.search.SearchSource.SearchSourceType
import com.renmero.mobile.android.feature.search.entry.model.SearchEntryResult
import com.renmero.mobile.android.feature.search.entry.model.network.SearchSuggestionsApi
import com.renmero.mobile.android.lib.search.suggestions.Suggestions
import com.renmero.mobile.android.lib.search.suggestions.Suggestions.FollowOnSuggestions
import com.renmero.mobile.android.lib.search.suggestions.Suggestions.PrimarySuggestions
import com.renmero.mobile.android.lib.search.suggestions.Suggestions.RefinedSuggestions
import java.util.concurrent.CancellationException

class SearchSuggestionsRepository @javax.inject.Inject constructor(
    private val networkClient: SearchSuggestionsApi,
) {

    suspend fun primarySuggestions(requestId: Int): SearchEntryResult {
        val suggestions = try {
            networkClient.getPrimarySuggestions(limit = requestId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure, such as a network or parsing error, becomes an empty suggestion
            // list.
            emptyList()
        }

        // The source type marks these results as primary suggestions, so consumers can tell them
        // apart from refined or follow-on results.
        return SearchEntryResult(
            suggestions = suggestions,
            searchSourceType = SearchSourceType(SearchSourceType.SuggestionKind.PRIMARY_SEARCH_SUGGESTION),
        )
    }

    suspend fun refinedSuggestions(suggestions: RefinedSuggestions, requestId: Int): SearchEntryResult {
        val items = try {
            networkClient.getRefinedSuggestions(
                suggestions.searchTerm,
                requestId,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emptyList()
        }

        return SearchEntryResult(
            suggestions = items,
            searchSourceType = SearchSourceType(SearchSourceType.SuggestionKind.REFINED_SEARCH_SUGGESTION),
        )
    }

    suspend fun followOnSuggestions(suggestions: FollowOnSuggestions, requestId: Int): SearchEntryResult {
        val items = try {
            networkClient.getFollowOnSuggestions(
                suggestions.searchTerm,
                requestId,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emptyList()
        }

        return SearchEntryResult(
            suggestions = items,
            searchSourceType = SearchSourceType(SearchSourceType.SuggestionKind.FOLLOW_ON_SEARCH_SUGGESTION),
        )
    }

    /**
     * Dispatches on the request's subtype. Primary requests carry no search term, while refined
     * and follow-on requests pass theirs to the API.
     */
    suspend fun fetchSuggestions(suggestions: Suggestions, requestId: Int): SearchEntryResult = when (suggestions) {
        is PrimarySuggestions -> primarySuggestions(requestId)
        is RefinedSuggestions -> refinedSuggestions(
            suggestions,
            requestId,
        )
        is FollowOnSuggestions -> followOnSuggestions(
            suggestions,
            requestId,
        )
    }
}
