/*
 * Builds a real DefaultPaymentChallengeViewModel around a web 3-D Secure challenge, with a
 * PlaceCheckoutRepository whose Retrofit API talks to a LocalServer. The test seeds an order with
 * a failed payment and a token mapped to it. It then feeds a success outcome into the view model
 * and reads the first effect emitted. setUp must install the main dispatcher before any view model
 * exists, and tearDown resets it after stopping the server.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.common.ui.payment.PaymentFailure
import com.renmero.mobile.android.core.common.ui.payment.PaymentOutcome
import com.renmero.mobile.android.core.common.ui.payment.PaymentResult
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.checkout.data.CheckoutApi as CheckoutDataSource
import com.renmero.mobile.android.feature.checkout.place.model.PlaceCheckoutRepository
import com.renmero.mobile.android.lib.checkout.domain.CheckoutRepository
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.checkout.mapper.checkoutDtoMapper
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper.PaymentFlow
import com.renmero.mobile.android.lib.checkout.ui.challenge.PaymentChallenge
import com.renmero.mobile.android.lib.checkout.usecase.FetchAdjustmentsUseCase
import com.renmero.mobile.android.lib.checkout.usecase.SubmitAdjustmentsUseCase
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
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

/** The checkout challenge's 3-D Secure completion, over the app's Retrofit to the stand-in: the result token pays its order once. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutChallengeStandInTest {

    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        // Dispatchers.Main is swapped for an unconfined test dispatcher, so work the view model
        // starts on the main dispatcher runs at once on the test thread.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        server = LocalServer().start()
    }

    @After
    fun tearDown() {
        server.stop()
        Dispatchers.resetMain()
    }

    /**
     * A local reflective fake: a proxy for interface T that routes every call, by method name and
     * arguments, to answer, which returns null unless told otherwise.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    private fun viewModel(): DefaultPaymentChallengeViewModel {
        val flags = IsFeatureEnabledUseCase { false }
        // Only the checkout API goes over the network; the CheckoutRepository is a fake that
        // answers null to everything.
        val repository = PlaceCheckoutRepository(checkoutDtoMapper(RuntimeEnvironment.getApplication()), standInRetrofit(server).create(CheckoutDataSource::class.java), fake<CheckoutRepository>())
        val web = PspWeb3DSChallenge("psp", "https://psp.test/3ds", "ok", "token", "error", "cancel")
        // The challenge reaches the view model through SavedStateHandle under
        // "checkout_challenge". Tracing answers isTracing with false, and all feature flags are
        // off.
        return DefaultPaymentChallengeViewModel(
            SavedStateHandle(mapOf("checkout_challenge" to PaymentChallenge.PspWeb3DSChallenge(web, PaymentFlow.PLACE_ORDER, "cards"))),
            PaymentProcessedMetricsHelper(fake<Tracing> { name, _ -> if (name == "isTracing") false else null }), flags,
            FetchAdjustmentsUseCase(repository, flags), SubmitAdjustmentsUseCase(repository, flags),
        )
    }

    /**
     * onSubscription sends the success outcome only once the collector is subscribed, so the first
     * effect is not emitted before anyone listens. withTimeout fails the call after ten seconds
     * instead of hanging.
     */
    private fun DefaultPaymentChallengeViewModel.complete(token: String): PaymentResult = runBlocking {
        withTimeout(10_000) { effectsFlow.onSubscription { handleResult(PaymentOutcome.PspWebSuccess("psp", token)) }.first() }
    }

    @Test
    fun theResultTokenPaysItsOrderOnce() {
        val s = server.state
        s.basket["p-1001"] = 2
        val order = s.placeOrder(s.slots.first().id)
        // The order starts with a failed payment recorded now, and token-1 is mapped to it; that
        // is the token the success outcome pays with.
        s.failedPayments[order.id] = ZonedDateTime.now()
        s.paymentTokens["token-1"] = order.id
        val viewModel = viewModel()

        val done = viewModel.complete("token-1") as PaymentResult.Completed
        val result = done.value as CheckoutResult.Complete
        assertEquals(order.id, result.orderId)
        // "4.20" is the server's total for two units of p-1001. It is compared as a plain string,
        // so scale and notation must match too.
        assertEquals("4.20", result.totalPrice.money.amount.toPlainString())
        assertFalse(order.id in s.failedPayments)

        // A second success with the same token must not pay again: the view model reports Failed
        // with an ExceptionFailure.
        val again = viewModel.complete("token-1") as PaymentResult.Failed
        assertTrue(again.failure is PaymentFailure.ExceptionFailure)
    }
}
