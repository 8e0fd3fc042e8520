/*
 * Declares the Retrofit endpoints for favorites: a paged catalog query, plus add and remove calls
 * that each send a list of retailer product ids in the body. Removal uses PUT on a separate path.
 */
package com.renmero.mobile.android.feature.favorites.data.network

import com.renmero.mobile.android.core.common.ui.ScaffoldInnerPadding as ScreenSize
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.CatalogPageDtoV3
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface FavoritesApi {
    /**
     * The filters value is marked encoded, so the prebuilt query string is sent without being
     * escaped again.
     */
    @GET("v3/favorites")
    suspend fun getFavorites(
        @Query("sortOptionId") sortOptionId: String?,
        @Query(value = "filters", encoded = true) filters: String?,
        @Query("screenSize") screenSize: ScreenSize?,
        @Query("pageToken") pageToken: String?,
        @Query("maxProductsToDecorate") maxProductsToDecorate: Int = 100,
        @Query("maxPageSize") maxPageSize: Int = 100,
    ): CatalogPageDtoV3

    @POST("v1/favorites")
    suspend fun addFavorites(
        @Body favourites: FavoritesListDto,
    )

    @PUT("v1/favorites/remove")
    suspend fun removeFavorites(
        @Body favourites: FavoritesListDto,
    )
}
