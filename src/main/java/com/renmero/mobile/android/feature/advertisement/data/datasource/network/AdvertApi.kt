/*
 * Declares the Retrofit endpoints for adverts: a paged advert list, a batch query that sends its
 * criteria in the request body, and a pop-up banner. Each is a suspend call whose declared return
 * is a Result holding either a response DTO or a Throwable.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.request.AdvertBatchRequestDto
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.AdvertBatchResponseDto
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.AdvertResponseDto
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.banners.PopupAdvertDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface AdvertApi {
    /**
     * Both arguments go into the query string, so getAdverts("home", "k") requests
     * v1/adverts?page=home&key=k.
     */
    @GET("v1/adverts")
    suspend fun getAdverts(
        @Query("page") page: String,
        @Query("key") key: String,
    ): Result<List<AdvertResponseDto>, Throwable>

    /**
     * The page argument fills the {page} path segment and the request DTO is sent as the body.
     */
    @PUT("v1/adverts/batch-query/{page}")
    suspend fun postBatchQuery(
        @Path("page") page: String,
        @Body request: AdvertBatchRequestDto,
    ): Result<AdvertBatchResponseDto, Throwable>

    /**
     * Takes no parameters, and AdvertRepository reads a null success payload as no pop-up.
     */
    @GET("v1/pop-up")
    suspend fun getPopUp(): Result<PopupAdvertDto, Throwable>
}
