/*
 * Declares the Retrofit PUT endpoints that store a marketing preference value, one scoped to a
 * device and one to the current customer.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.data

import com.renmero.mobile.android.feature.marketing.preferences.incentive.data.model.MarketingPreferencesRequestBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface IncentivePreferenceApi {

    @PUT("v1/marketing-preferences/{preferenceId}/devices/{deviceId}")
    suspend fun updateDevicePreference(
        @Path("preferenceId") preferenceId: String,
        @Path("deviceId") deviceId: String,
        @Body body: MarketingPreferencesRequestBody
    )

    /**
     * No customer id is sent; the path uses the fixed segment current, leaving the server to
     * resolve which customer.
     */
    @PUT("v1/marketing-preferences/{preferenceId}/customers/current")
    suspend fun updateCustomerPreference(
        @Path("preferenceId") preferenceId: String,
        @Body body: MarketingPreferencesRequestBody
    )
}
