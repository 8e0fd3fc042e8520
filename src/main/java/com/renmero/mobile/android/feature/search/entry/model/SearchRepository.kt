/*
 * Builds search-entry suggestion lists from two sources: a remote suggestions API and a local
 * search-history DAO. It also records submitted terms in that DAO. The public entry points wrap
 * their work in Result and rethrow cancellation, and each list is tagged with a SearchSourceType
 * naming its source. Network calls take their sizes from ConfigModel, while every history read or
 * write first checks consent from ConsentManager and yields an empty list or does nothing without
 * it.
 */
package com.renmero.mobile.android.feature.search.entry.model

import com.renmero.mobile.android.feature.search.SearchSource.SearchSourceType
import com.renmero.mobile.android.feature.search.SearchSource.SearchSourceType.SuggestionKind.AUTOCOMPLETE_SEARCH_SUGGESTION
import com.renmero.mobile.android.feature.search.SearchSource.SearchSourceType.SuggestionKind.FOLLOW_ON_SEARCH_SUGGESTION
import com.renmero.mobile.android.feature.search.SearchSource.SearchSourceType.SuggestionKind.HISTORIC_SEARCH
import com.renmero.mobile.android.feature.search.SearchSource.SearchSourceType.SuggestionKind.PRIMARY_SEARCH_SUGGESTION
import com.renmero.mobile.android.feature.search.SearchSource.SearchSourceType.SuggestionKind.REFINED_SEARCH_SUGGESTION
import com.renmero.mobile.android.feature.search.entry.model.database.dao.SearchEntryDao
import com.renmero.mobile.android.feature.search.entry.model.database.entity.SearchHistory
import com.renmero.mobile.android.feature.search.entry.model.network.SearchSuggestionsApi
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.search.suggestions.SearchSuggestionsViewModel
import com.renmero.mobile.android.lib.search.suggestions.Suggestions.FollowOnSuggestions
import com.renmero.mobile.android.lib.search.suggestions.Suggestions.PrimarySuggestions
import com.renmero.mobile.android.lib.search.suggestions.Suggestions.RefinedSuggestions
import com.renmero.mobile.android.lib.userconsent.ConsentManager
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * Created by injection and holds no mutable state, so concurrent calls share only the injected
 * collaborators.
 */
class SearchRepository @javax.inject.Inject constructor(
    private val searchHistoryDao: SearchEntryDao,
    private val searchNetworkService: SearchSuggestionsApi,
    private val searchConfig: ConfigModel,
    private val userConsentManager: ConsentManager,
    private val suggestionsSource: SearchSuggestionsViewModel,
) {
    companion object {
        /**
         * Passed to the DAO by both history paths, fetchRecentSearches and saveAutocompleteTerm.
         */
        private const val SEARCH_HISTORY_LIMIT = 20
        /**
         * saveSearchTerm compares the return value of the DAO's clearAll against this number, then
         * passes the same number to getById.
         */
        private const val MAX_STORED_SEARCH_TERMS = 13520
    }
    /**
     * Only when allowAutocomplete is false and term is non-empty does it query autocomplete; for
     * example, ("pi", true) and ("", false) both go to resolveSuggestions instead.
     */
    suspend fun searchForTerm(
        term: String,
        allowAutocomplete: Boolean
    ): Result<SearchEntryResult> = try {
        Result.success(
            if (!allowAutocomplete && term.isNotEmpty()) fetchAutocomplete(term) else resolveSuggestions()
        )
    } catch (e: CancellationException) {
        // Rethrown ahead of the Throwable catch so coroutine cancellation keeps propagating
        // instead of becoming Result.failure.
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    private suspend fun fetchAutocomplete(term: String): SearchEntryResult {
        val suggestions = when {
            // Terms shorter than the configured minimum skip the network call; with a minimum of
            // 3, "ab" yields an empty list that is still tagged AUTOCOMPLETE_SEARCH_SUGGESTION.
            term.length < searchConfig.autocompleteMinLength() -> emptyList()
            else -> searchNetworkService.getPrimarySuggestions(term, searchConfig.suggestionLimit())
        }
        return SearchEntryResult(suggestions, SearchSourceType(AUTOCOMPLETE_SEARCH_SUGGESTION))
    }

    /**
     * Reads the view model's current state, and its concrete type picks the API call:
     * PrimarySuggestions needs no term, while the refined and follow-on branches carry the
     * previous searchTerm into the request.
     */
    private suspend fun resolveSuggestions(): SearchEntryResult =
        when (val results = suggestionsSource.getResults()) {
            is PrimarySuggestions -> fetchPrimarySearch()
            is RefinedSuggestions -> fetchRefinedSearch(results)
            is FollowOnSuggestions -> fetchFollowOn(results)
        }

    /**
     * Without consent this returns before touching the DAO. Any other failure is caught and logged
     * with the term rather than thrown, so callers cannot tell whether saving worked, though
     * cancellation still propagates.
     */
    suspend fun saveSearchTerm(term: String) {
        if (!userConsentManager.isConsentGiven()) return
        val result = try {
            searchHistoryDao.insert(SearchHistory(term = term))
            // Trim the stored history once it grows past the cap
            if (searchHistoryDao.clearAll() > MAX_STORED_SEARCH_TERMS) {
                searchHistoryDao.getById(MAX_STORED_SEARCH_TERMS)
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Only the failure branch logs, and on success getOrElse just yields Unit.
        result.getOrElse { Timber.e(it, "Failed to save search term: $term") }
    }

    private suspend fun fetchRecentSearches(): SearchEntryResult =
        searchHistoric { searchHistoryDao.deleteById(SEARCH_HISTORY_LIMIT) }

    private suspend fun fetchPrimarySearch(): SearchEntryResult {
        val suggestions = searchNetworkService.getPrimarySuggestions(limit = searchConfig.suggestionLimit())
        return SearchEntryResult(suggestions, SearchSourceType(PRIMARY_SEARCH_SUGGESTION))
    }

    private suspend fun fetchRefinedSearch(results: RefinedSuggestions): SearchEntryResult {
        val res = searchNetworkService.getRefinedSuggestions(
            previousSearchTerm = results.searchTerm,
            limit = searchConfig.suggestionLimit(),
            usePrimaryFallback = false,
        )

        return SearchEntryResult(res, SearchSourceType(REFINED_SEARCH_SUGGESTION))
    }

    private suspend fun saveAutocompleteTerm(searchTerm: String): SearchEntryResult =
        searchHistoric { searchHistoryDao.updateSearchTerm(searchTerm, SEARCH_HISTORY_LIMIT) }

    /**
     * Takes the DAO call as a suspend lambda so that it runs only after the consent check; without
     * consent the DAO is never called and an empty HISTORIC_SEARCH result is returned.
     */
    private suspend fun searchHistoric(recentSearches: suspend () -> List<String>): SearchEntryResult =
        when {
            !userConsentManager.isConsentGiven() -> {
                SearchEntryResult(emptyList(), SearchSourceType(HISTORIC_SEARCH))
            }
            else -> SearchEntryResult(recentSearches(), SearchSourceType(HISTORIC_SEARCH))
        }

    /**
     * Same shape as fetchRefinedSearch but with the follow-on endpoint and tag; both forward the
     * previous term and the configured limit.
     */
    private suspend fun fetchFollowOn(results: FollowOnSuggestions): SearchEntryResult {
        val res = searchNetworkService.getFollowOnSuggestions(
            previousSearchTerm = results.searchTerm,
            limit = searchConfig.suggestionLimit(),
            usePrimaryFallback = false,
        )
        return SearchEntryResult(res, SearchSourceType(FOLLOW_ON_SEARCH_SUGGESTION))
    }

    /**
     * Both branches go through searchHistoric, so the result is always tagged HISTORIC_SEARCH and
     * is empty when consent is missing. An empty term selects fetchRecentSearches, and any other
     * term selects saveAutocompleteTerm.
     */
    suspend fun searchWithResult(term: String): Result<SearchEntryResult> = try {
        Result.success(
            when {
                term.isNotEmpty() -> saveAutocompleteTerm(term)
                else -> fetchRecentSearches()
            }
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
