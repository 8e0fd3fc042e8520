/*
 * Declares a Retrofit service for one device resource at v1/mobileDevice/{deviceId}: a GET that
 * returns its DeviceTokenDto, and a form-encoded PUT that sends the device model.
 */
package com.renmero.mobile.android.feature.authentication.device.data

import com.renmero.mobile.android.lib.auth.data.network.dto.DeviceTokenDto
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface DeviceApi {
    @GET("v1/mobileDevice/{deviceId}")
    @Headers(
        "Accept: application/json",
        "Authorization: ",
    )
    suspend fun getDeviceToken(@Path("deviceId") deviceId: String): DeviceTokenDto

    @FormUrlEncoded
    @Headers(
        "Accept: application/json",
        "Authorization: ",
    )
    @PUT("v1/mobileDevice/{deviceId}")
    suspend fun updateDeviceModel(
        @Path("deviceId") deviceId: String,
        @Field("deviceModel") deviceModel: String,
    )
}
