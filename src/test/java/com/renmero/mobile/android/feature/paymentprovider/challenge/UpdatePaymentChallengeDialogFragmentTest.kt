package com.renmero.mobile.android.feature.paymentprovider.challenge

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.ui.payment.PaymentFailure
import com.renmero.mobile.android.core.common.ui.payment.PaymentResult
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.payment.data.PaymentDataSource
import com.renmero.mobile.android.lib.payment.ui.challenge.PaymentChallenge
import com.renmero.mobile.android.lib.payment.usecase.FetchPaymentUseCase
import com.renmero.mobile.android.lib.payment.usecase.SubmitPaymentUseCase
import com.renmero.mobile.android.lib.paymentprovider.ui.PaymentProviderView
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The payment-update challenge dialog shows the 3-D Secure web challenge; backing out hands a cancelled failure to the controller and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class UpdatePaymentChallengeDialogFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun backingOutDeliversACancelledFailureAndCloses() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val results = mutableListOf<Any?>()
        val controller = UpdatePaymentChallengeController().apply { showChallenge(Fragment()) { results += it } }
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        val source = fake<PaymentDataSource> { null }
        app.injectors = listOf(UpdatePaymentChallengeDialogFragmentComponent::class.java)
        app.inject = {
            (it as UpdatePaymentChallengeDialogFragment).apply {
                launcher = controller
                uriParser = StringToUriMapper()
                braintreeLauncher = fake<PaymentProviderView> { null }
            }
        }
        app.viewModels = mapOf(
            PaymentChallengeViewModel::class.java to { handle ->
                PaymentChallengeViewModel(
                    handle, PaymentProcessedMetricsHelper(fake<Tracing> { name -> if (name == "isTracing") false else null }), flags,
                    FetchPaymentUseCase(source), SubmitPaymentUseCase(source),
                )
            },
        )
        val activity = HiltHostActivity.start()
        val web = PspWeb3DSChallenge("psp", "https://psp.test/3ds", "ok", "token", "error", "cancel")
        val fragment = UpdatePaymentChallengeDialogFragment.newInstance(PaymentChallenge.PspWeb3DSChallenge(web))

        fragment.show(activity.supportFragmentManager, "challenge")
        activity.supportFragmentManager.executePendingTransactions()
        composeRule.onNodeWithTag("update_payment_challenge_webview").assertExists()
        fragment.dialog!!.cancel()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(PaymentResult.Failed(PaymentFailure.Cancelled)), results)
        assertTrue(fragment.isRemoving || fragment.dialog == null)
    }
}
