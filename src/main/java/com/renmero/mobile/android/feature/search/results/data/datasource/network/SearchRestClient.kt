/*
 * Declares the Retrofit GET endpoint for product search, binding each argument to a query
 * parameter and decoding the response body into ProductPageDtoV3.
 */
package com.renmero.mobile.android.feature.search.results.data.datasource.network

import com.renmero.mobile.android.core.common.data.datasource.network.interceptor.ContentExperienceUserIdHeader
import com.renmero.mobile.android.core.common.ui.LayoutSizer
import com.renmero.mobile.android.generated.dto.ProductPageDtoV3
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchRestClient {

    /**
     * Retrofit leaves out any query parameter whose value is null, so a null sort id, filter
     * string or screen size drops that key. Because filters is marked encoded, its pre-built
     * string is sent without being percent-encoded again.
     */
    @ContentExperienceUserIdHeader
    @GET("v3/products/search")
    suspend fun searchProducts(
        @Query("q") searchTerm: String,
        @Query("limit") pageSize: Int,
        @Query("sortOptionId") sortOptionId: String?,
        @Query("filters", encoded = true) filters: String?,
        @Query("screenSize") screenSize: LayoutSizer.Size?,
        @Query("offset") offset: Int,
    ): ProductPageDtoV3
}
