/*
 * Declares the Retrofit GET for v1/adverts, which sends page and key as query parameters and
 * returns a list of placement responses wrapped in Result.
 */
package com.renmero.mobile.android.lib.advertisement.data.datasource.network

import com.renmero.mobile.android.core.common.data.datasource.network.interceptor.ContentExperienceUserIdHeader
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.advertisement.data.datasource.network.dto.AdvertResponseDto
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * In the shown code, only AdvertisingBannerNetworkDataSource calls this client.
 */
internal interface AdvertisingBannerRestClient {
    @ContentExperienceUserIdHeader
    @GET("v1/adverts")
    suspend fun getAdverts(
        @Query("page") page: String,
        @Query("key") key: String,
    ): Result<List<AdvertResponseDto>, Throwable>
}
