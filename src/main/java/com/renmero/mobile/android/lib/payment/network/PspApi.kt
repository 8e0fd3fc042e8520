package com.renmero.mobile.android.lib.payment.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.payment.dto.PaymentProviderDto
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * The payment providers (PSPs) a new payment method can be added with.
 */
internal interface PspApi {

    @Headers("Accept: application/json")
    @GET("v1/payment/providers")
    suspend fun fetchPsps(): Result<List<PaymentProviderDto>, Throwable>
}
