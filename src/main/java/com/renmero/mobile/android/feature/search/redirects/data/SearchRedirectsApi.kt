/*
 * Retrofit endpoint that returns the full list of search redirects in one GET request.
 */
package com.renmero.mobile.android.feature.search.redirects.data

import com.renmero.mobile.android.feature.search.redirects.data.dto.SearchRedirectDto
import retrofit2.http.GET

public interface SearchRedirectsApi {

    @GET("v4/products/search/redirects")
    suspend fun fetchSearchRedirects(): List<SearchRedirectDto>
}
