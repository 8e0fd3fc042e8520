package com.renmero.mobile.android.feature.search.entry.domain

import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchSuggestionsStore
import com.renmero.mobile.android.feature.search.nlsearch.domain.QueryType
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

/**
 * Tells whether a search term is natural language, using the NL search classifier.
 */
class NaturalLanguageChecker @javax.inject.Inject internal constructor(
    private val repository: NLSearchSuggestionsStore
) {

    /**
     * Classifies [term], giving up after two seconds; a timeout counts as not natural language.
     */
    suspend fun isNaturalLanguage(term: String): Boolean =
        withTimeoutOrNull(2.seconds) {
            // Any query type other than natural language gives false, and a classifier call still
            // running after two seconds makes withTimeoutOrNull return null, which also becomes
            // false.
            repository.classifyIntent(term) == QueryType.NATURAL_LANGUAGE
        } ?: false
}
