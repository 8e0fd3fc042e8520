/*
 * Declares the Retrofit GET endpoint for product search, which maps each argument to a query
 * parameter and returns a catalog page DTO. Retrofit omits query parameters whose value is null.
 * The data source never passes the decoration, page size or extra-info parameters, so they keep
 * their defaults.
 */
package com.renmero.mobile.android.feature.search.results.data.datasource.network

import com.renmero.mobile.android.core.common.ui.LayoutSizer
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.CatalogPageDtoV4
import retrofit2.http.GET
import retrofit2.http.Query

interface ProductSearchService {
    @GET("v4/products/search")
    suspend fun search(
        @Query("q") searchTerm: String,
        @Query("sortOptionId") sortOptionId: String?,
        @Query(value = "filters", encoded = true) filters: String?,
        @Query("screenSize") screenSize: LayoutSizer.Size,
        @Query("categoryId") categoryId: String? = null,
        @Query("pageToken") pageToken: String?,
        @Query("maxProductsToDecorate") maxProductsToDecorate: Int = 100,
        @Query("maxPageSize") maxPageSize: Int = 100,
        @Query("includeAdditionalPageInfo") includeAdditionalInfo: Boolean = true,
    ): CatalogPageDtoV4
}
