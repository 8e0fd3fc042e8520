/*
 * Declares the two loyalty GET endpoints, which Retrofit implements at runtime; the balance call
 * returns its DTO directly, so its failures surface as thrown exceptions.
 */
package com.renmero.mobile.android.feature.loyalty.data.datasource.network

import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.LoyaltyDetailsDto
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.loyalty.data.model.UserLoyaltyBalanceDto
import retrofit2.http.GET

internal interface LoyaltyApi {

    @GET("v1/user/loyalty")
    suspend fun getUserLoyalty(): UserLoyaltyBalanceDto

    @GET("v1/loyalty/details")
    suspend fun getLoyaltyDetails(): Result<LoyaltyDetailsDto, Throwable>
}
