package com.renmero.mobile.android.feature.wallet.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.payment.dto.PaymentProviderDto
import com.renmero.mobile.android.lib.payment.mapper.PspWebManagedProviderMapper
import com.renmero.mobile.android.lib.payment.network.PspApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The providers a payment method can be added with: the API's list comes back mapped, in order;
 * a failed call comes back as it is.
 */
class PaymentMethodsFetcherTest {

    private fun fetcher(result: Result<List<PaymentProviderDto>, Throwable>) =
        PaymentMethodsFetcher(
            object : PspApi {
                override suspend fun fetchPsps() = result
            },
            PspWebManagedProviderMapper(),
        )

    @Test
    fun providersAreMappedInOrder() = runBlocking {
        val dtos = listOf(
            PaymentProviderDto("paypal", "PayPal", "Pay with PayPal", false),
            PaymentProviderDto("card", "Card", "Add a card", true),
        )

        val result = fetcher(Result.Success(dtos)).fetchPaymentMethods()

        val providers = (result as Result.Success).data
        assertEquals(listOf("paypal", "card"), providers.map { it.provider.name })
    }

    @Test
    fun failureIsPassedOn() = runBlocking {
        val failure = Result.Failure(IllegalStateException("offline"))

        assertSame(failure, fetcher(failure).fetchPaymentMethods())
    }
}
