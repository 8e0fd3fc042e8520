/*
 * Declares a Retrofit GET endpoint that fetches one device's features as a Result of FeaturesDto
 * or Throwable.
 */
package com.renmero.mobile.android.core.featureflags.data.datasource.network

import com.renmero.mobile.android.core.featureflags.data.datasource.network.dto.FeaturesDto
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import retrofit2.http.GET
import retrofit2.http.Path

interface FeaturesApi {

    /**
     * The deviceId is put into the path, and Retrofit URL-encodes it by default.
     */
    @GET("v1/mobileDevice/{deviceId}/features")
    suspend fun fetchFeatures(@Path("deviceId") deviceId: String): Result<FeaturesDto, Throwable>
}
