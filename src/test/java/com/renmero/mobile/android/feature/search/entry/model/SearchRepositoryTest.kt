/*
 * Runs SearchRepository against dynamic-proxy fakes that record each call as its method name
 * followed by its arguments. Because the log is shared, the tests can assert which endpoints were
 * hit and with what values. The config sets an autocomplete minimum of 3 and a limit of 5, and
 * consent is switched per repository. The tests cover the length threshold for autocomplete, the
 * refined endpoint, and whether history is read or written depending on consent.
 */
package com.renmero.mobile.android.feature.search.entry.model

import com.renmero.mobile.android.feature.search.SearchSource.SearchSourceType
import com.renmero.mobile.android.feature.search.SearchSource.SearchSourceType.SuggestionKind
import com.renmero.mobile.android.feature.search.entry.model.database.dao.SearchEntryDao
import com.renmero.mobile.android.feature.search.entry.model.network.SearchSuggestionsApi
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.search.suggestions.SearchSuggestionsViewModel
import com.renmero.mobile.android.lib.search.suggestions.Suggestions
import com.renmero.mobile.android.lib.userconsent.ConsentManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchRepositoryTest {

    /**
     * The log is shared by every repository that one test builds. It is only cleared where a test
     * clears it explicitly.
     */
    private val calls = mutableListOf<String>()

    /**
     * Suspend functions get a Continuation as their last argument, and it is dropped from the
     * record. A call getPrimarySuggestions("appl", 5) is therefore recorded as
     * "getPrimarySuggestions[appl, 5]", which is the name joined to the list's toString.
     */
    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            val a = args?.toList().orEmpty()
            calls += m.name + a.dropLast(if (a.lastOrNull() is kotlin.coroutines.Continuation<*>) 1 else 0)
            answer(m.name, a)
        } as T

    /**
     * The DAO fake answers deleteById and updateSearchTerm with the history ["milk", "bread"] and
     * clearAll with 1. The API fake always answers ["apple"]. The config fake gives an
     * autocomplete minimum of 3 and a suggestion limit of 5.
     */
    private fun repository(consent: Boolean, suggestions: Suggestions = Suggestions.PrimarySuggestions) = SearchRepository(
        fake<SearchEntryDao> { name, _ ->
            when (name) { "deleteById", "updateSearchTerm" -> listOf("milk", "bread"); "clearAll" -> 1; else -> Unit }
        },
        fake<SearchSuggestionsApi> { _, _ -> listOf("apple") },
        fake<ConfigModel> { name, _ -> when (name) { "autocompleteMinLength" -> 3; "suggestionLimit" -> 5; else -> null } },
        fake<ConsentManager> { name, _ -> if (name == "isConsentGiven") consent else null },
        fake<SearchSuggestionsViewModel> { name, _ -> if (name == "getResults") suggestions else null },
    )

    @Test
    fun autocompleteAsksPrimarySuggestionsWithTheTypedTermUnlessTooShort() = runBlocking {
        // "ap" has 2 characters, fewer than the minimum of 3. The result is empty and no
        // primary-suggestion call is made, but the source is still marked as autocomplete.
        val short = repository(consent = true).searchForTerm("ap", allowAutocomplete = false).getOrThrow()
        assertEquals(emptyList<Any>(), short.suggestions)
        assertEquals(SearchSourceType(SuggestionKind.AUTOCOMPLETE_SEARCH_SUGGESTION), short.searchSourceType)
        assertTrue(calls.none { it.startsWith("getPrimarySuggestions") })

        // "appl" has 4 characters, which reaches the minimum, so the API is asked for it with the
        // limit of 5. The log is not cleared here, but contains() is not affected by the earlier
        // entries.
        val long = repository(consent = true).searchForTerm("appl", allowAutocomplete = false).getOrThrow()
        assertEquals(listOf("apple"), long.suggestions)
        assertTrue(calls.contains("getPrimarySuggestions[appl, 5]"))
    }

    @Test
    fun refinedSuggestionsGoToTheRefinedEndpointWithThePreviousTerm() = runBlocking {
        // With refined suggestions set, the previous term "milk" is sent instead of the empty
        // typed term. The log shows it reaches the API as "getRefinedSuggestions[milk, 5, false]".
        val result = repository(consent = true, Suggestions.RefinedSuggestions("milk")).searchForTerm("", allowAutocomplete = true).getOrThrow()
        assertEquals(SearchSourceType(SuggestionKind.REFINED_SEARCH_SUGGESTION), result.searchSourceType)
        assertTrue(calls.toString(), calls.contains("getRefinedSuggestions[milk, 5, false]"))
    }

    @Test
    fun historyIsReadOnlyWithConsent() = runBlocking {
        // With consent, the history the DAO fake returns becomes the suggestions, marked as
        // historic.
        val withConsent = repository(consent = true).searchWithResult("").getOrThrow()
        assertEquals(listOf("milk", "bread"), withConsent.suggestions)
        assertEquals(SearchSourceType(SuggestionKind.HISTORIC_SEARCH), withConsent.searchSourceType)

        // The log is cleared so the next check sees only what the repository without consent
        // calls.
        calls.clear()
        val without = repository(consent = false).searchWithResult("").getOrThrow()
        assertEquals(emptyList<Any>(), without.suggestions)
        assertTrue(calls.none { it.startsWith("deleteById") })
    }

    @Test
    fun savingWithoutConsentWritesNothing() = runBlocking {
        repository(consent = false).saveSearchTerm("milk")
        // This runs before any repository with consent has saved, so an insert entry here could
        // only come from the repository without consent.
        assertTrue(calls.none { it.startsWith("insert") })
        repository(consent = true).saveSearchTerm("milk")
        assertTrue(calls.toString(), calls.any { it.startsWith("insert") })
    }
}
