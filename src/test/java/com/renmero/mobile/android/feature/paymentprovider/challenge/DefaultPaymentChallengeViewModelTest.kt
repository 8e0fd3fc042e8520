/*
 * Drives DefaultPaymentChallengeViewModel with hand-built collaborators: a Tracing that records
 * only started spans, a CheckoutApi proxy that throws on any call a test does not answer, and a
 * feature-flag use case given as a lambda. One test checks the state read from the
 * SavedStateHandle and the span that onChallengeStarted opens. The other queues answers for
 * fetchAdjustments, collects effectsFlow, and calls handleResult three times, then matches each
 * emitted PaymentResult to the outcome that caused it.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApi
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper.PaymentFlow
import com.renmero.mobile.android.lib.checkout.ui.challenge.PaymentChallenge
import com.renmero.mobile.android.lib.checkout.usecase.FetchAdjustmentsUseCase
import com.renmero.mobile.android.lib.checkout.usecase.SubmitAdjustmentsUseCase
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.core.common.ui.payment.PaymentFailure
import com.renmero.mobile.android.core.common.ui.payment.PaymentOutcome
import com.renmero.mobile.android.core.common.ui.payment.PaymentResult
import com.renmero.mobile.android.core.common.ui.payment.PaymentSelection
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The checkout challenge dialog's view model reads the challenge its fragment arguments carry and
// times the challenge from its start, labelled with the challenge's flow; a completion's failures reach the dialog as failed
// payments.
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultPaymentChallengeViewModelTest {

    /**
     * Only startSpan adds to this list, and finishing, metrics and isTracing do nothing, so the
     * assertions see exactly the spans the view model opened.
     */
    private val started = mutableListOf<SpanReport>()
    private val tracing = object : Tracing {
        override fun finishSpan(span: SpanReport) {}
        override fun isTracing(span: String) = false
        override fun recordMetric(name: String, event: SpanEvent) {}
        override fun startSpan(span: SpanReport, parent: String?, detached: Boolean) { started += span }
    }
    /**
     * A dynamic proxy over CheckoutApi whose every method throws IllegalStateException, so the
     * first test fails if building the view model or starting the challenge reaches the network.
     */
    private val api = Proxy.newProxyInstance(CheckoutApi::class.java.classLoader, arrayOf(CheckoutApi::class.java)) { _, _, _ ->
        error("no calls")
    } as CheckoutApi
    /**
     * Answers true only when the flag argument contains GOOGLE_PAY_SUPPORT; one instance is shared
     * by the view model and both adjustment use cases.
     */
    private val flags = IsFeatureEnabledUseCase { flag -> FeatureFlag.GOOGLE_PAY_SUPPORT in flag }

    @Test
    fun readsTheDialogChallengeAndStartsTheChallengeSpanInItsFlow() {
        val web = PspWeb3DSChallenge("psp", "https://psp.test/3ds", "ok", "token", "error", "cancel")
        val challenge = PaymentChallenge.PspWeb3DSChallenge(web, PaymentFlow.PLACE_ORDER, "cards", canClose = false)
        val viewModel = DefaultPaymentChallengeViewModel(
            SavedStateHandle(mapOf("checkout_challenge" to challenge)),
            PaymentProcessedMetricsHelper(tracing),
            flags,
            FetchAdjustmentsUseCase(api, flags),
            SubmitAdjustmentsUseCase(api, flags),
        )

        // The initial state comes straight from the challenge stored under the checkout_challenge
        // key, before any method of the view model is called.
        assertEquals(PaymentChallengeInput.PspWeb3DSInput(web, false, false, false, true, null), viewModel.state.value)

        viewModel.onChallengeStarted()

        // single() fails unless exactly one span was started, so construction opens none and
        // onChallengeStarted opens one.
        assertEquals("payment_challenge", started.single().name.value)
        // The variant attribute carries the challenge's PaymentFlow, with PLACE_ORDER appearing as
        // place_order.
        assertEquals("place_order", started.single().attributes["variant"])
    }

    @Test
    fun aFailedOrUnfinishedCompletionAndAWebFailureEachEndAsAFailedPayment() {
        // Coroutines launched on the main dispatcher then run eagerly, so each handleResult has
        // emitted its effect before the next line runs; resetMain in the finally keeps the test
        // dispatcher out of other tests.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        try {
            val declined = IllegalStateException("declined")
            val web = PspWeb3DSChallenge("psp", "https://psp.test/3ds", "ok", "token", "error", "cancel")
            // Answers for fetchAdjustments in call order: a declined error first, then the same
            // 3-D Secure challenge again instead of a completed result.
            val answers = ArrayDeque<Any>(listOf(CheckoutResult.Error(declined), CheckoutResult.PspWeb3DSChallenge(web)))
            // Only fetchAdjustments is answered, and the value is returned straight from the
            // handler, which completes the suspend call without suspending. Once the queue is
            // empty, a further call would throw from removeFirst.
            val api = Proxy.newProxyInstance(CheckoutApi::class.java.classLoader, arrayOf(CheckoutApi::class.java)) { _, m, _ ->
                if (m.name == "fetchAdjustments") answers.removeFirst() else error("no calls")
            } as CheckoutApi
            val viewModel = DefaultPaymentChallengeViewModel(
                SavedStateHandle(mapOf("checkout_challenge" to PaymentChallenge.PspWeb3DSChallenge(web, PaymentFlow.PLACE_ORDER, "cards", canClose = true))),
                PaymentProcessedMetricsHelper(tracing), flags, FetchAdjustmentsUseCase(api, flags), SubmitAdjustmentsUseCase(api, flags),
            )
            val effects = mutableListOf<PaymentResult>()
            // Collection starts on an unconfined dispatcher before the first handleResult, so each
            // effect is appended as soon as it is emitted.
            CoroutineScope(UnconfinedTestDispatcher()).launch { viewModel.effectsFlow.collect { effects += it } }

            viewModel.handleResult(PaymentOutcome.PspWebSuccess("psp", "result-1"))
            viewModel.handleResult(PaymentOutcome.PspWebSuccess("psp", "result-2"))
            // Both queued answers are used up by now, so this web failure must become a failed
            // payment without another fetchAdjustments call.
            viewModel.handleResult(PaymentOutcome.PspWebFailed(PaymentSelection.TOKEN_NOT_FOUND))

            // result-1 meets the CheckoutResult.Error, and its throwable is passed through
            // unchanged inside ExceptionFailure.
            assertEquals(PaymentResult.Failed(PaymentFailure.ExceptionFailure(declined)), effects[0])
            // result-2 meets a challenge again instead of a completion, and this surfaces as a
            // ChallengeCompletionException rather than as a second challenge.
            assertTrue(((effects[1] as PaymentResult.Failed).failure as PaymentFailure.ExceptionFailure).throwable is ChallengeCompletionException)
            assertEquals(PaymentResult.Failed(PaymentFailure.PspWebFailure(PaymentSelection.TOKEN_NOT_FOUND)), effects[2])
            // Three outcomes give exactly three effects, so none is dropped or doubled.
            assertEquals(3, effects.size)
        } finally {
            Dispatchers.resetMain()
        }
    }
}
