/*
 * Declares the Retrofit browse endpoints: a category list and two v4 endpoints, catalog and
 * promotions, which share paging and filter parameters and return the same page DTO. Retrofit
 * leaves null query arguments out of the URL.
 */
package com.renmero.mobile.android.feature.browse.data.datasource.network

import com.renmero.mobile.android.core.common.ui.LayoutSizer
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.CatalogPageDtoV4
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.CategoryListDto
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface BrowseApi {
    /**
     * Every request carries a fixed marker header valued 600.
     */
    @GET("v1/category/categoryList")
    @Headers("MARKER_HEADER_HTTP_CACHE_REQUEST: 600")
    suspend fun getCategoryList(@Query("categoryId") categoryId: String?): CategoryListDto

    /**
     * filters is sent without further encoding, so it must already be a valid URL query fragment;
     * page size and decorated-product count both default to 100.
     */
    @GET("v4/catalog")
    suspend fun getCatalogV4(
        @Query("categoryId") categoryId: String?,
        @Query("sortOptionId") sortOptionId: String? = null,
        @Query("filters", encoded = true) filters: String? = null,
        @Query("screenSize") screenSize: LayoutSizer.Size? = null,
        @Query("pageToken") pageToken: String? = null,
        @Query("maxPageSize") maxPageSize: Int = 100,
        @Query("maxProductsToDecorate") maxProductsToDecorate: Int = 100
    ): CatalogPageDtoV4

    /**
     * Unlike the catalog, categoryId is optional here too.
     */
    @GET("v4/catalog/promotions")
    suspend fun getPromotionsV4(
        @Query("categoryId") categoryId: String? = null,
        @Query("sortOptionId") sortOptionId: String? = null,
        @Query("filters", encoded = true) filters: String? = null,
        @Query("screenSize") screenSize: LayoutSizer.Size? = null,
        @Query("pageToken") pageToken: String? = null,
        @Query("maxPageSize") maxPageSize: Int = 100,
        @Query("maxProductsToDecorate") maxProductsToDecorate: Int = 100
    ): CatalogPageDtoV4
}
