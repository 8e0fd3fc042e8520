/*
 * Retrofit endpoints for the two Rokt attribute lookups, each returning a Result that holds either
 * the attributes DTO or the error.
 */
package com.renmero.mobile.android.feature.rokt.api.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import retrofit2.http.GET
import retrofit2.http.Query

interface RoktIntegrationApi {
    @GET("v1/integration/rokt/orderSummary")
    suspend fun getOrderSummary(): Result<RoktPlacementAttributesDto, Throwable>

    /**
     * The order id goes in the query string, as in orderConfirmation?orderId=123.
     */
    @GET("v1/integration/rokt/orderConfirmation")
    suspend fun getOrderConfirmation(@Query("orderId") orderId: String): Result<RoktPlacementAttributesDto, Throwable>
}
