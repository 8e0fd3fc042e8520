/*
 * Declares three Retrofit suspend endpoints for an order's refund flow: loading the data needed to
 * build a refund request, creating that request, and calculating a refund summary. Each call
 * returns a Result holding either the response DTO or a Throwable, so callers branch on the value
 * instead of catching exceptions. All three ask for JSON responses.
 */
package com.renmero.mobile.android.feature.refund.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.refund.network.dto.CreateRefundRequestDto
import com.renmero.mobile.android.feature.refund.network.dto.CreateRefundRequestResponse
import com.renmero.mobile.android.feature.refund.network.dto.MobileRefundAmountCalculationRequest
import com.renmero.mobile.android.feature.refund.network.dto.RefundAmountCalculationResponseDto
import com.renmero.mobile.android.feature.refund.network.dto.RefundRequestCreationViewDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RefundApi {

    /**
     * orderId fills the path segment, and the locale goes out as the "locale" query parameter.
     */
    @Headers("Accept: application/json")
    @GET("v1/orders/{orderId}/new-refund-request-view")
    suspend fun getRefundRequestView(
        @Path("orderId") orderId: String,
        @Query("locale") locale: String,
    ): Result<RefundRequestCreationViewDto, Throwable>

    /**
     * The request DTO is serialized as the body and posted to the refund-requests collection of
     * the given order.
     */
    @Headers("Accept: application/json")
    @POST("v1/orders/{orderId}/refund-requests")
    suspend fun createRefundRequest(
        @Path("orderId") orderId: String,
        @Body createRefundRequest: CreateRefundRequestDto,
    ): Result<CreateRefundRequestResponse, Throwable>

    /**
     * No order id appears in the path here, so the body is the only input the call sends.
     */
    @Headers("Accept: application/json")
    @POST("v1/order-refund-request-summary-view")
    suspend fun getRefundSummary(
        @Body mobileRefundAmountCalculationRequest: MobileRefundAmountCalculationRequest,
    ): Result<RefundAmountCalculationResponseDto, Throwable>
}
