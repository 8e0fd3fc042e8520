/*
 * Declares the Retrofit endpoints that return search suggestion terms as plain string lists.
 * Primary suggestions follow typed text, while the follow-on and refined endpoints build on an
 * earlier search term.
 */
package com.renmero.mobile.android.feature.search.entry.model.network

import retrofit2.http.GET
import retrofit2.http.Query

interface SearchSuggestionsApi {
    /**
     * A null typedText drops the q parameter from the request, because Retrofit skips null query
     * values.
     */
    @GET("v3/products/search/suggestions/primary")
    suspend fun getPrimarySuggestions(
        @Query("q") typedText: String? = null,
        @Query("limit") limit: Int,
    ): List<String>

    /**
     * usePrimaryFallback is sent only when non-null, so by default the server chooses its own
     * fallback behaviour.
     */
    @GET("v3/products/search/suggestions/follow-on")
    suspend fun getFollowOnSuggestions(
        @Query("q") previousSearchTerm: String,
        @Query("limit") limit: Int,
        @Query("usePrimaryFallback") usePrimaryFallback: Boolean? = null,
    ): List<String>

    /**
     * Takes the same parameters as the follow-on call, with only the path differing.
     */
    @GET("v3/products/search/suggestions/refined")
    suspend fun getRefinedSuggestions(
        @Query("q") previousSearchTerm: String,
        @Query("limit") limit: Int,
        @Query("usePrimaryFallback") usePrimaryFallback: Boolean? = null,
    ): List<String>
}
