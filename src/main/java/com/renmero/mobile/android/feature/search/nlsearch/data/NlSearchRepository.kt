/*
 * Thin data-layer wrapper over NLSearchApi. classify maps search results into items through the
 * mapper, classifyIntent converts the returned intent with QueryType.fromIntent, and getCached
 * passes suggestions through unchanged.
 */
package com.renmero.mobile.android.feature.search.nlsearch.data

import com.renmero.mobile.android.feature.search.nlsearch.domain.QueryType

internal class NlSearchRepository @javax.inject.Inject constructor(
    private val api: NLSearchApi,
    private val mapper: NLSearchResultMapper,
) {
    suspend fun classify(query: String, limit: Int?) = mapper.toSearchItems(api.searchResults(query, limit))

    suspend fun classifyIntent(query: String) = QueryType.fromIntent(api.classifyQuery(query).intent)

    internal suspend fun getCached() = api.getSuggestions()
}
