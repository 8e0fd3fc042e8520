package com.renmero.mobile.android.lib.payment.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.payment.dto.PaymentProviderDto
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * The payment providers (PSPs) a new payment method can be added with.
 */
internal interface PspApi {

    // The path has no source: no file, string resource, servers.json or other Api path names it; it is a
    // guess in the style of the other payment paths, kept because PaymentMethodsFetcher calls fetchPsps.
    @Headers("Accept: application/json")
    @GET("v1/payment/providers")
    suspend fun fetchPsps(): Result<List<PaymentProviderDto>, Throwable>
}
