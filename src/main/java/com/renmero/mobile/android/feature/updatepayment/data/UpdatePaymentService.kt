/*
 * Declares the Retrofit endpoints for failed order payments: two GETs that read them and two POSTs
 * that update and then complete a payment. Every call sends only an Accept: application/json
 * header and returns a Result instead of a raw body, so callers branch on Success or Failure.
 */
package com.renmero.mobile.android.feature.updatepayment.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.updatepayment.data.dto.OrderFailedPaymentsResponseDto
import com.renmero.mobile.android.lib.payment.dto.FailedPaymentsDto
import com.renmero.mobile.android.lib.payment.dto.UpdateOrderPaymentRequestDtoV3
import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentCompleteRequestDto
import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentResponseDtoV3
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

internal interface UpdatePaymentService {

    @GET("v1/orders/failed-payments")
    @Headers("Accept: application/json")
    suspend fun getFailedPaymentIds(): Result<FailedPaymentsDto, Throwable>

    /**
     * The orderId is substituted into the path segment, which Retrofit URL-encodes by default.
     */
    @GET("v1/orders/failed-payments/{orderId}")
    @Headers("Accept: application/json")
    suspend fun getFailedPayment(
        @Path("orderId") orderId: String,
    ): Result<OrderFailedPaymentsResponseDto, Throwable>

    /**
     * Unlike the read endpoints this one is versioned v3, and its response arrives as one of
     * several UpdatePaymentResponseDtoV3 subtypes.
     */
    @POST("v3/orders/update-payment")
    @Headers("Accept: application/json")
    suspend fun updatePayment(
        @Body body: UpdateOrderPaymentRequestDtoV3
    ): Result<UpdatePaymentResponseDtoV3, Throwable>

    /**
     * Completion uses the v2 path and yields no body, only success or failure.
     */
    @POST("v2/orders/update-payment/complete")
    @Headers("Accept: application/json")
    suspend fun completePayment(
        @Body body: UpdatePaymentCompleteRequestDto
    ): Result<Unit, Throwable>
}
