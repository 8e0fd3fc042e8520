/*
 * Runs CompleteBraintreePaymentUseCase against PlaceCheckoutRepository, whose checkout API is a
 * Retrofit client aimed at a LocalServer. The server is started before each test and stopped after
 * it. The test seeds the server state directly: a basket, a placed order, a failed payment and a
 * payment token mapped to that order. It then calls the use case with the token, the nonce and the
 * provider name. Calling it a second time with the same token must give an Error.
 */
package com.renmero.mobile.android.lib.checkout.usecase

import android.app.Application
import com.renmero.mobile.android.feature.checkout.data.CheckoutApi as CheckoutDataSource
import com.renmero.mobile.android.feature.checkout.place.model.PlaceCheckoutRepository
import com.renmero.mobile.android.lib.checkout.domain.CheckoutRepository
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.checkout.mapper.checkoutDtoMapper
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The quick-add Braintree payment through ICheckoutRepository (PlaceCheckoutRepository): the nonce completes the payment, its result token the order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompleteBraintreePaymentUseCaseTest {

    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer().start()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * A fresh use case is built for each call. The repository's third dependency is a
     * CheckoutRepository proxy whose every method returns null.
     */
    private fun useCase() = CompleteBraintreePaymentUseCase(
        PlaceCheckoutRepository(
            checkoutDtoMapper(RuntimeEnvironment.getApplication()),
            standInRetrofit(server).create(CheckoutDataSource::class.java),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CheckoutRepository::class.java)) { _, _, _ -> null } as CheckoutRepository,
        ),
    )

    @Test
    fun theNoncePaysTheOrderAndAUsedTokenFails() = runBlocking {
        val s = server.state
        s.basket["p-1001"] = 2
        // The order is placed on the first slot the server offers, after two units of "p-1001" are
        // put in the basket.
        val order = s.placeOrder(s.slots.first().id)
        s.failedPayments[order.id] = ZonedDateTime.now()
        // "param-1" is the token passed to the use case; here it is mapped to the order id.
        s.paymentTokens["param-1"] = order.id

        // The cast throws, failing the test, if any result other than Complete comes back.
        val result = useCase()("param-1", "nonce-1", "Braintree") as CheckoutResult.Complete
        assertEquals(order.id, result.orderId)
        // A completed payment removes the order from failedPayments.
        assertFalse(order.id in s.failedPayments)

        assertTrue(useCase()("param-1", "nonce-1", "Braintree") is CheckoutResult.Error)
    }
}
