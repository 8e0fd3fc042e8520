/*
 * Declares one Retrofit GET that fetches small order charge info for a shipping group type and a
 * delivery destination, both sent as query parameters.
 */
package com.renmero.mobile.android.feature.basket.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.basket.data.datasource.network.dto.SmallOrderChargeInfoDto
import retrofit2.http.GET
import retrofit2.http.Query

interface SmallOrderChargeService {
    @GET("v1/charges/small-order-charge/info")
    suspend fun getSmallOrderChargeInfo(
        @Query("shippingGroupType") shippingGroupType: String,
        @Query("deliveryDestinationId") deliveryDestinationId: String,
    ): Result<SmallOrderChargeInfoDto, Throwable>
}
