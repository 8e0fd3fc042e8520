/*
 * Declares a Retrofit GET endpoint for one device's configuration, putting the given deviceId into
 * the URL path.
 */
package com.renmero.mobile.android.feature.config.data.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import retrofit2.http.GET
import retrofit2.http.Path

internal interface ConfigApi {

    @GET("v1/mobileDevice/{deviceId}/config")
    suspend fun getConfig(@Path("deviceId") deviceId: String): Result<ConfigResultDto, Throwable>
}
