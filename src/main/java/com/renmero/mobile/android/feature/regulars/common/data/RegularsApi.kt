/*
 * Retrofit interface for the regulars endpoints: delete all or one, add or update with a
 * RegularDto body, and fetch a catalog page. All calls are suspend functions, and only
 * fetchCatalogRegulars returns a body.
 */
package com.renmero.mobile.android.feature.regulars.common.data

import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.CatalogPageDtoV3
import com.renmero.mobile.android.lib.regulars.data.dto.RegularDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface RegularsApi {

    @DELETE("v1/regulars")
    suspend fun deleteAllRegulars()

    @DELETE("v1/regulars/{productId}")
    suspend fun deleteRegular(
        @Path("productId") productId: String,
    )

    @POST("v1/regulars")
    suspend fun addRegulars(
        @Body request: RegularDto,
    )

    @PUT("v1/regulars")
    suspend fun updateRegulars(
        @Body request: RegularDto,
    )

    @GET("v3/catalog/regulars")
    suspend fun fetchCatalogRegulars(
        @Query("showProductLimit") showProductLimit: Int?,
        @Query("productListOffset") productListOffset: Int?,
    ): CatalogPageDtoV3
}
