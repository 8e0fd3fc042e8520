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
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The checkout challenge dialog's view model reads the challenge its fragment arguments carry and
// times the challenge from its start, labelled with the challenge's flow.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultPaymentChallengeViewModelTest {

    private val started = mutableListOf<SpanReport>()
    private val tracing = object : Tracing {
        override fun finishSpan(span: SpanReport) {}
        override fun isTracing(span: String) = false
        override fun recordMetric(name: String, event: SpanEvent) {}
        override fun startSpan(span: SpanReport, parent: String?, detached: Boolean) { started += span }
    }
    private val api = Proxy.newProxyInstance(CheckoutApi::class.java.classLoader, arrayOf(CheckoutApi::class.java)) { _, _, _ ->
        error("no calls")
    } as CheckoutApi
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

        assertEquals(PaymentChallengeInput.PspWeb3DSInput(web, false, false, false, true, null), viewModel.state.value)

        viewModel.onChallengeStarted()

        assertEquals("payment_challenge", started.single().name.value)
        assertEquals("place_order", started.single().attributes["variant"])
    }
}
