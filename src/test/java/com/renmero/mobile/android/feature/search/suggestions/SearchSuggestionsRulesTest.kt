/*
 * Covers two parts of search suggestions. One is how SearchSuggestionsProvider picks which
 * suggestions to ask for, from the last query or selection and a timeout read from config. The
 * other is how SearchSuggestionsRepository fetches each kind and tags the result. The provider
 * reads the time from a clock stub backed by now and runs its delayed work on a TestScope, so
 * tests move both the clock and the scheduler. The repository is driven through an API object that
 * records the limits it is given and fails for follow-on suggestions.
 */
package com.renmero.mobile.android.feature.search.suggestions

import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.search.SearchSource.SearchSourceType
import com.renmero.mobile.android.feature.search.SearchSource.SearchSourceType.SuggestionKind
import com.renmero.mobile.android.feature.search.entry.model.network.SearchSuggestionsApi
import com.renmero.mobile.android.feature.search.suggestions.data.SearchSuggestionsRepository
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.search.suggestions.Suggestions
import com.renmero.mobile.android.testing.stub
import java.io.IOException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which suggestions the search entry asks for after a search, and how failed fetches come back. */
@OptIn(ExperimentalCoroutinesApi::class)
class SearchSuggestionsRulesTest {

    private var now = 1_000_000L
    /**
     * The stub is called with the method name. currentTimeMillis reads now at each call, so
     * changing now moves the clock.
     */
    private val clock = stub<TimeProvider> { if (it == "currentTimeMillis") now else null }
    /**
     * The timeout is in seconds: 300 here means 300_000 ms on the clock.
     */
    private fun config(timeoutSeconds: Int) = stub<ConfigModel> { if (it == "getSearchPersonalizationTimeoutInSeconds") timeoutSeconds else null }

    @Test
    fun aSearchRefinesItsTermAndABuyFollowsOnUntilTheTimeoutBringsBackPrimary() {
        val scope = TestScope(StandardTestDispatcher())
        val provider = SearchSuggestionsProvider(clock, config(300), scope)
        // With no search yet, the provider asks for primary suggestions.
        assertEquals(Suggestions.PrimarySuggestions, provider.getResults())

        // Typing a query switches to refined suggestions for it. Selecting a suggestion then
        // switches to follow-on suggestions for that term.
        provider.onQueryChanged("milk")
        assertEquals(Suggestions.RefinedSuggestions("milk"), provider.getResultsFlow().value)
        provider.onSuggestionSelected("bread")
        assertEquals(Suggestions.FollowOnSuggestions("bread"), provider.getResultsFlow().value)

        // The clock moves the full 300_000 ms and the scheduler one ms further. Both pass the 300
        // s timeout, which brings back primary suggestions.
        now += 300_000L
        scope.testScheduler.advanceTimeBy(300_001L)
        assertEquals(Suggestions.PrimarySuggestions, provider.getResultsFlow().value)
    }

    @Test
    fun aZeroTimeoutNeverExpiresTheLastSearch() {
        // With a timeout of 0, refined suggestions for "milk" remain even a day (86_400_000 ms)
        // later.
        val provider = SearchSuggestionsProvider(clock, config(0), TestScope(StandardTestDispatcher()))
        provider.onQueryChanged("milk")
        now += 86_400_000L
        assertEquals(Suggestions.RefinedSuggestions("milk"), provider.getResults())
    }

    @Test
    fun aFailedFetchGivesNoSuggestionsTaggedWithTheKindAsked() = runTest {
        val asked = mutableListOf<Any?>()
        val api = object : SearchSuggestionsApi {
            // typedText is ignored. Each successful call records the limit it got.
            override suspend fun getPrimarySuggestions(typedText: String?, limit: Int) = listOf("tea").also { asked += limit }
            override suspend fun getFollowOnSuggestions(previousSearchTerm: String, limit: Int, usePrimaryFallback: Boolean?): List<String> =
                throw IOException("offline")
            override suspend fun getRefinedSuggestions(previousSearchTerm: String, limit: Int, usePrimaryFallback: Boolean?) =
                listOf("$previousSearchTerm semi-skimmed").also { asked += limit }
        }
        val repository = SearchSuggestionsRepository(api)

        val primary = repository.fetchSuggestions(Suggestions.PrimarySuggestions, 7)
        assertEquals(listOf("tea"), primary.suggestions)
        assertEquals(SearchSourceType(SuggestionKind.PRIMARY_SEARCH_SUGGESTION), primary.searchSourceType)
        val refined = repository.fetchSuggestions(Suggestions.RefinedSuggestions("milk"), 5)
        assertEquals(listOf("milk semi-skimmed"), refined.suggestions)
        assertEquals(SearchSourceType(SuggestionKind.REFINED_SEARCH_SUGGESTION), refined.searchSourceType)
        assertEquals(listOf<Any?>(7, 5), asked)

        // The follow-on call throws IOException, but the repository returns an empty list with the
        // follow-on tag instead of throwing.
        val followOn = repository.fetchSuggestions(Suggestions.FollowOnSuggestions("bread"), 5)
        assertEquals(emptyList<String>(), followOn.suggestions)
        assertEquals(SearchSourceType(SuggestionKind.FOLLOW_ON_SEARCH_SUGGESTION), followOn.searchSourceType)
    }
}
