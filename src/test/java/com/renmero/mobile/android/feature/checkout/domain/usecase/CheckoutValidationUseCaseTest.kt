/*
 * Drives CheckoutValidationUseCase through reflective proxies that answer by method name: the
 * payment source returns the given failed cards, while the checkout API and basket clearer throw
 * if any of their methods is called, so the test fails if validation reaches them. The only flag
 * on is FAILED_PAYMENTS_PREVENT_CHECKOUT, and every dispatcher is unconfined, so runBlocking runs
 * the work in place.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.ExternalAddress
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.basket.domain.usecase.ClearBasketUseCase
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApi
import com.renmero.mobile.android.lib.checkout.usecase.CheckoutUseCase.CheckoutOutcome.CheckoutFailure
import com.renmero.mobile.android.lib.payment.data.PaymentDataSource
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckoutValidationUseCaseTest {

    /**
     * The answer sees only the method's name, never its arguments, so each method of T gets the
     * answer's value, or its exception.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * A fresh use case for each call, with failedCards as the payment source's answer to any
     * method.
     */
    private fun useCase(failedCards: List<String>) = CheckoutValidationUseCase(
        fake<CheckoutApi> { error("no order fetch expected") },
        fake<PaymentDataSource> { Result.Success(failedCards) },
        fake<ClearBasketUseCase> { error("no basket clear expected") },
        IsFeatureEnabledUseCase { flags -> flags.all { it == FeatureFlag.FAILED_PAYMENTS_PREVENT_CHECKOUT } },
        AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
    )

    @Test
    fun failedPaymentsBlockCheckoutUntilCheckedOut() = runBlocking {
        // One failed card returns a failure holding that same list.
        val outcome = useCase(listOf("card-1")).execute("HOME", false, emptyList())
        assertEquals(Result.Failure(CheckoutFailure.FailedPayments(listOf("card-1"))), outcome)
    }

    @Test
    fun thresholdIsCheckedBeforeEmptyBasket() = runBlocking {
        // EmptyBasket comes first in the list, yet the threshold failure is returned, so list
        // order does not set priority.
        val restrictions = listOf(ExternalAddress.EmptyBasket, ExternalAddress.NotReachedThreshold)
        assertEquals(Result.Failure(CheckoutFailure.BasketBelowThreshold), useCase(emptyList()).execute("HOME", true, restrictions))
        // With EmptyBasket as the only restriction, the empty-basket failure comes back.
        assertEquals(Result.Failure(CheckoutFailure.EmptyBasket), useCase(emptyList()).execute("HOME", true, listOf(ExternalAddress.EmptyBasket)))
    }
}
