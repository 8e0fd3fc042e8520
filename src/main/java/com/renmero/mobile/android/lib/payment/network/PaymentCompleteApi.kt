package com.renmero.mobile.android.lib.payment.network

import com.renmero.mobile.android.core.common.data.payment.PaymentCompleteDto
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Completes a payment that the payment provider has handled, as the checkout's completePayment does.
 */
internal interface PaymentCompleteApi {

    @POST("v1/payment/complete")
    suspend fun completePayment(@Body payment: PaymentCompleteDto): Result<PaymentCompleteDto.PaymentCompleteResponseDto, Throwable>
}
