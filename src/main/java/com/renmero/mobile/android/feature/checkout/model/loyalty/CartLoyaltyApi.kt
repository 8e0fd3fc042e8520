/*
 * Declares the Retrofit endpoints for the active cart's loyalty: reading which loyalty applies,
 * applying it and removing it. Apply and remove each come in a v1 form returning
 * CartCheckoutSummaryDto and a v2 form returning CartCheckoutSummaryV2Dto. The v2 forms also send
 * an Analytics-Source-Id header. Every call is a suspend function whose outcome comes back as a
 * Result holding either the DTO or a Throwable. fetchPaymentSelectorInfo is sent as a query flag
 * and defaults to true.
 */
package com.renmero.mobile.android.feature.checkout.model.loyalty

import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.CartApplicableLoyaltyDto
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryDto
import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryV2Dto
import com.renmero.mobile.android.lib.loyalty.data.dto.ApplyLoyaltyDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.UUID

internal interface CartLoyaltyApi {
    @GET("v1/carts/active/loyalty/applicable")
    suspend fun getApplicableLoyalty(): Result<CartApplicableLoyaltyDto, Throwable>

    @DELETE("v1/carts/active/loyalty")
    suspend fun removeCartLoyalty(@Query("fetchPaymentSelectorInfo") fetchPaymentSelectorInfo: Boolean = true): Result<CartCheckoutSummaryDto, Throwable>

    @DELETE("v2/carts/active/loyalty")
    suspend fun removeCartLoyaltyV2(@Header("Analytics-Source-Id") analyticsSourceId: UUID?, @Query("fetchPaymentSelectorInfo") fetchPaymentSelectorInfo: Boolean = true): Result<CartCheckoutSummaryV2Dto, Throwable>

    @POST("v1/carts/active/loyalty")
    suspend fun applyCartLoyalty(@Query("fetchPaymentSelectorInfo") fetchPaymentSelectorInfo: Boolean = true): Result<CartCheckoutSummaryDto, Throwable>

    /**
     * This overload posts to the same path as the one above but sends an ApplyLoyaltyDto body; the
     * other sends no body.
     */
    @POST("v1/carts/active/loyalty")
    suspend fun applyCartLoyalty(@Query("fetchPaymentSelectorInfo") fetchPaymentSelectorInfo: Boolean = true, @Body applyLoyalty: ApplyLoyaltyDto): Result<CartCheckoutSummaryDto, Throwable>

    @POST("v2/carts/active/loyalty")
    suspend fun applyCartLoyaltyV2(@Header("Analytics-Source-Id") analyticsSourceId: UUID?, @Query("fetchPaymentSelectorInfo") fetchPaymentSelectorInfo: Boolean = true): Result<CartCheckoutSummaryV2Dto, Throwable>

    /**
     * This is the v2 counterpart of the bodied v1 apply: same header and query as the bodiless v2
     * call, plus the ApplyLoyaltyDto body.
     */
    @POST("v2/carts/active/loyalty")
    suspend fun applyCartLoyaltyV2(@Header("Analytics-Source-Id") analyticsSourceId: UUID?, @Query("fetchPaymentSelectorInfo") fetchPaymentSelectorInfo: Boolean = true, @Body applyLoyalty: ApplyLoyaltyDto): Result<CartCheckoutSummaryV2Dto, Throwable>
}
