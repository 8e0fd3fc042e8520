/*
 * Declares three suspending Retrofit GET calls under v1/nl-search: results for a query with an
 * optional section limit, a suggestion list, and query classification.
 */
package com.renmero.mobile.android.feature.search.nlsearch.data

import retrofit2.http.GET
import retrofit2.http.Query

interface NLSearchApi {

    @GET("v1/nl-search/results")
    suspend fun searchResults(
        @Query("query") searchTerm: String,
        @Query("sectionLimit") sectionLimit: Int?,
    ): NLSearchResultDto

    @GET("v1/nl-search/suggestions")
    suspend fun getSuggestions(): List<String>

    @GET("v1/nl-search/classify")
    suspend fun classifyQuery(@Query("query") searchTerm: String): NLSearchClassifyDto
}
